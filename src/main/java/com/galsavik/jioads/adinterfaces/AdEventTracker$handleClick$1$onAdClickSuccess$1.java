package com.galsavik.jioads.adinterfaces;

import java.util.List;

/**
 * Fires the click trackers of a handled click off the main thread.
 */
public final class AdEventTracker$handleClick$1$onAdClickSuccess$1 extends Thread {
    private final AdEventTracker tracker;
    private final List clickTrackers;

    public AdEventTracker$handleClick$1$onAdClickSuccess$1(AdEventTracker tracker, List clickTrackers) {
        this.tracker = tracker;
        this.clickTrackers = clickTrackers;
    }

    @Override
    public void run() {
        tracker.fireClickTrackers(clickTrackers);
    }
}
