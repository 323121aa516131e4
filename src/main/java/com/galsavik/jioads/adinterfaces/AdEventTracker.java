package com.galsavik.jioads.adinterfaces;

import com.galsavik.jioads.network.NetworkRequestHelper;

import java.util.List;

/**
 * Fires the click trackers of the ad of one ad view.
 */
public final class AdEventTracker {
    public final JioAdView adView;

    public AdEventTracker(JioAdView adView) {
        this.adView = adView;
    }

    /**
     * One GET request per tracker URL; the answers are not read.
     */
    public void fireClickTrackers(List clickTrackers) {
        if (clickTrackers == null) {
            return;
        }
        for (Object url : clickTrackers) {
            if (url != null && !url.toString().isEmpty()) {
                new NetworkRequestHelper(adView.getContext()).makeRequest(0, url.toString(), null, null, 0, null, false);
            }
        }
    }
}
