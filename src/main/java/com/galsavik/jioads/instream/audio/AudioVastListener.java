/*
 * Implements the VAST listener callbacks as no-ops, so the start of a VAST load and each parsed ad
 * are ignored.
 */
package com.galsavik.jioads.instream.audio;

import com.galsavik.jioads.instreamads.vastparser.listener.VastListener;
import com.galsavik.jioads.instreamads.vastparser.model.VastAd;

public final class AudioVastListener implements VastListener {
    
    @Override
    public final void onVastStarted() {
    }

    @Override
    public final void onAdParsed(VastAd vastAd) {
    }
}
