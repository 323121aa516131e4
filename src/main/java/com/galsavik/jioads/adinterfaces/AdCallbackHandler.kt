package com.galsavik.jioads.adinterfaces

/**
 * The controller of an ad view as its renderers see it.
 */
interface AdCallbackHandler {
    fun updateAdState(state: JioAdView.AdState)

    fun onAdClick()
}
