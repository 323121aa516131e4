/*
 * Adapts an SSAI click callback to the ad event tracker, keeping the tracker and its click-tracker
 * list for use on each click.
 */
package com.galsavik.jioads.adinterfaces;

import com.galsavik.jioads.jioreel.ssai.SsaiClickCallback;

import java.util.List;

/**
 * Starts the click handling of the tracker unless its ad view is destroyed.
 * */
public final class AdClickHandler implements SsaiClickCallback {
        public final AdEventTracker tracker;
        public final List clickTrackers;

        public AdClickHandler(AdEventTracker tracker, List clickTrackers) {
            this.tracker = tracker;
            this.clickTrackers = clickTrackers;
        }

        @Override
        public final void onAdClick() {
            if (tracker.adView.getMAdState() != JioAdView.AdState.DESTROYED) {
                // Each click that passes the check builds and starts a new handler from the same
                // tracker and list.
                new AdEventTracker$handleClick$1$onAdClickSuccess$1(tracker, clickTrackers).start();
            }
        }
    }
