/*
 * Limits how long a cache ad request may stay pending on a JioAdView. Each second, onTick stops
 * the countdown once the view is destroyed, prepared or failed, or its cache request is handled.
 * Otherwise, when time runs out, onFinish checks the state again and calls the view's cache
 * timeout handler. Every stop path cancels the timer held in the view's cacheAdTimeoutTimer field
 * and then sets that field to null.
 */
package com.galsavik.jioads.adinterfaces;

import android.os.CountDownTimer;
import android.util.Log;

public final class CacheAdTimeoutTimer extends CountDownTimer {
        public final JioAdView adView;

        /**
         * @param millisInFuture The number of millis until the countdown is done and onFinish is called.
         */
        public CacheAdTimeoutTimer(JioAdView jioAdView, long millisInFuture) {
            // Ticks every 1000 ms, so with 5000 ms the state is polled about once a second before
            // onFinish runs.
            super(millisInFuture, 1000L);
            this.adView = jioAdView;
        }

        @Override
        public final void onFinish() {
            CountDownTimer timer = adView.cacheAdTimeoutTimer;
            if (timer != null) {
                timer.cancel();
            }
            adView.cacheAdTimeoutTimer = null;
            if (adView.getMAdState() != JioAdView.AdState.DESTROYED) {
                if (!adView.isCacheRequestHandled()) {
                    // REQUESTED and RECEIVED also differ from FAILED, so this holds for every
                    // state except FAILED.
                    if (adView.getMAdState() == JioAdView.AdState.REQUESTED || adView.getMAdState() == JioAdView.AdState.RECEIVED
                            || adView.getMAdState() != JioAdView.AdState.FAILED) {
                        JioAdView._access$handleCacheAdRequestTimeOut(adView);
                    }
                }
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (adView.getMAdState() == JioAdView.AdState.DESTROYED) {
                CountDownTimer timer = adView.cacheAdTimeoutTimer;
                if (timer != null) {
                    timer.cancel();
                }
                adView.cacheAdTimeoutTimer = null;
            } else if (adView.getMAdState() == JioAdView.AdState.PREPARED ||
                    adView.getMAdState() == JioAdView.AdState.FAILED || adView.isCacheRequestHandled()) {

                StringBuilder sb = new StringBuilder();
                String msg = AdViewLogHelper.buildMessage(adView, sb, ": canceling cacheAd request timer!", "message");
                if (JioAds.Companion.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", msg);
                }
                CountDownTimer timer = adView.cacheAdTimeoutTimer;
                if (timer != null) {
                    timer.cancel();
                }
                adView.cacheAdTimeoutTimer = null;
            }
        }
    }
