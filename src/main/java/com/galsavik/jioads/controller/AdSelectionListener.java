package com.galsavik.jioads.controller;

import android.util.Log;

import com.galsavik.jioads.adinterfaces.JioAdView;
import com.galsavik.jioads.adinterfaces.JioAds;
import com.galsavik.jioads.audioplayer.AudioPlayerLogHelper;
import com.galsavik.jioads.multiad.MultiAdCallback;
import com.galsavik.jioads.multiad.model.Ad;
import com.galsavik.jioads.multiad.model.Campaign;

/**
     * Listens for the ad selected from the ad cache of [AdController3]
     */
    public final class AdSelectionListener implements MultiAdCallback {

        /**
         * The controller whose ad view state is checked and which processes the selected ad.
         */
        public final AdController3 controller;

        public AdSelectionListener(AdController3 adController3) {
            this.controller = adController3;
        }

        /**
         * Callback method to notify selected Ad
         * @param ad :: Selected Ad object
         * @param campaign :: selected Campaign object
         * @param slotId :: slot id for selected Ad
         */
        @Override
        public final void onAdCacheSelect(boolean isVideo, Ad ad,
                                    Campaign campaign, String slotId) {
            // A destroyed view drops the selection: it is logged and never processed.
            if (controller.adViewContext.getAdState() == JioAdView.AdState.DESTROYED) {
                StringBuilder sb = new StringBuilder();
                String msg = AudioPlayerLogHelper.buildMessage(controller.adViewContext, sb,
                        ": JioAdView state is destroyed so returning from selectFromAdCache() 2", "message");
                // Logging is skipped only at LogLevel.NONE; the message is built either way.
                if (JioAds.Companion.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", msg);
                }
                return;
            }

            // Forwards ad, campaign and slot id; isVideo is not passed on.
            AdController3.processSelectedAd(controller, ad, campaign, slotId);
        }
    }
