package com.galsavik.jioads.native_.callbaks

import com.galsavik.jioads.adinterfaces.JioAdView

/**
 * What the native renderer tells its controller about the ad it renders.
 */
interface NativeAdCallback {
    fun onAdPrepared()

    fun onAdRender()

    fun onAdStateChanged(state: JioAdView.AdState)

    /**
     * The refresh time of the shown ad has passed: a new ad is requested.
     */
    fun refreshAd()
}
