/*
 * Counts down for the given time, then fires the native renderer's viewable-impression tracker,
 * flags the ad data as fired and asks the controller to stop this timer.
 */
package com.galsavik.jioads.interstitial;

import android.os.CountDownTimer;

import com.galsavik.jioads.adinterfaces.JioAdView;

public final class ViewableImpressionTimer extends CountDownTimer {
    public final InterstitialAdController controller;

    public ViewableImpressionTimer(InterstitialAdController controller, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.controller = controller;
    }

    @Override
    public final void onFinish() {
        // Nothing fires if the ad view is destroyed or its ad index is anything but 0, and the
        // fired flag then stays unchanged.
        if (this.controller.getIJioAdView().getAdState() == JioAdView.AdState.DESTROYED || this.controller.getIJioAdView().getAdIndex() != 0) {
            return;
        }
        if (this.controller.nativeAdViewRenderer != null) {
            this.controller.nativeAdViewRenderer.fireViewableImpressionTracker();
        }
        this.controller.adDataHolder.adData.viewableImpressionFired = true;
        this.controller.stopViewableImpressionTimer();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
