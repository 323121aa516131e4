package com.galsavik.jioads.adinterfaces;

import java.util.List;

/**
 * Both lists are raw, so the compiler checks no element types.
 */
public interface AdListCallback {

    /**
     * Receives the list of loaded ads.
     * @param adList the loaded ads
     */
    void onAdsLoaded(List adList);

    /**
     * Receives the errors of a failed ad load.
     * @param error the errors
     */
    void onAdsFailed(List error);
}
