package com.galsavik.jioads.adinterfaces;

/**
 * What a publisher hears about one ad view: prepared (cached and ready to show), rendered (shown),
 * clicked, media ended, closed, or failed to load.
 */
public abstract class JioAdListener {

    public abstract void onAdPrepared(JioAdView jioAdView);

    public abstract void onAdRender(JioAdView jioAdView);

    public void onAdClicked(JioAdView jioAdView) {
    }

    public abstract void onAdMediaEnd(JioAdView jioAdView);

    /**
     * @param isVideoCompleted    true when the ad's video played to its end
     * @param isEligibleForReward true when a rewarded ad earned its reward
     */
    public abstract void onAdClosed(JioAdView jioAdView, boolean isVideoCompleted, boolean isEligibleForReward);

    public abstract void onAdFailedToLoad(JioAdView jioAdView, JioAdError jioAdError);
}
