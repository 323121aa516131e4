package com.galsavik.jioads.multiad;

import com.galsavik.jioads.multiad.model.Ad;
import com.galsavik.jioads.multiad.model.Campaign;

/**
 * Hears the ad selected from an ad cache.
 */
public interface MultiAdCallback {
    void onAdCacheSelect(boolean isVideo, Ad ad, Campaign campaign, String slotId);
}
