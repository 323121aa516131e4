package com.galsavik.jioads.controller

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.common.AdEventListener

/**
 * Passes the events of an ad's renderer and players to the ad's controller, viewController.
 */
open class AdEventListenerImpl(val viewController: AdController) : AdEventListener {

    override fun onAdRender() {
        viewController.onAdRender()
    }

    override fun onAdMediaEnd() {
        viewController.onMediaEnd()
    }

    override fun onAdClicked() {
        viewController.onVideoClicked()
    }

    override fun onAdClosed(isVideoCompleted: Boolean, isEligibleForReward: Boolean) {
        viewController.onClosed(isVideoCompleted, isEligibleForReward)
    }

    override fun onAdError(error: JioAdError) {
        viewController.onAdFailed(error)
    }
}
