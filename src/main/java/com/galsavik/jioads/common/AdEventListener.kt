package com.galsavik.jioads.common

import com.galsavik.jioads.adinterfaces.JioAdError

/**
 * What an ad's renderer or player tells the ad's controller.
 */
interface AdEventListener {
    fun onAdRender()

    fun onAdMediaEnd()

    fun onAdClicked()

    /**
     * @param isVideoCompleted    the video played to its end
     * @param isEligibleForReward a rewarded ad earned its reward
     */
    fun onAdClosed(isVideoCompleted: Boolean, isEligibleForReward: Boolean)

    fun onAdError(error: JioAdError)
}
