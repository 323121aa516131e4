/*
 * Adapts ad preparation callbacks to the click handler: preparation reports the ad as shown
 * through the handler's callbacks, and release does nothing.
 */
package com.galsavik.jioads.interstitial;

import com.galsavik.jioads.common.AdPrepareCallback;

public final class InterstitialPlaybackAdapter implements AdPrepareCallback {
    public final WebViewClickHandler controller;

    public InterstitialPlaybackAdapter(WebViewClickHandler controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdPrepared() {
        this.controller.callbacks.onAdShown();
    }

    @Override
    public final void onAdReleased() {
    }
}
