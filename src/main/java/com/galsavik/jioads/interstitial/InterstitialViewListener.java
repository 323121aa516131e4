package com.galsavik.jioads.interstitial;

/**
 * Listener interface for interstitial view ad events.
 */
public interface InterstitialViewListener {
    void onAdShown();

    void onAdError(String error);

    /**
     * Generic event hook carrying an integer type, a name and arguments.
     */
    void onAdEvent(int eventType, String eventName, String eventArgs);

    void onAdClicked(String url);
}
