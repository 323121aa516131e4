package com.galsavik.jioads.adinterfaces;

import java.util.ArrayList;

/**
 * Callback interface for observing the result of an ad request.
 */
public interface AdLoadCallback {

    /**
     * This method is called if an ad is successfully fetched.
     *
    * @param adView view for which ad request is given
    * @param adTag the ad tag
    * @param elapsedTime time elapsed for ad request call
     */
    void onSuccess(JioAdView adView, ArrayList adTypeList, String adTag, Integer elapsedTime, boolean cached);

    /**This method is called if failure occurred while fetching an ad.
     *
     * @param errorType the error that occurred
     * @param errorCode the error code
     */
    void onError(JioAdError errorType, Integer errorCode);
}
