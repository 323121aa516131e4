package com.galsavik.jioads.instreamads.vastparser.listener;

import com.galsavik.jioads.instreamads.vastparser.model.VastAd;

/**
 * Hears a VAST parse start and its result.
 */
public interface VastListener {
    void onVastStarted();

    void onAdParsed(VastAd vastAd);
}
