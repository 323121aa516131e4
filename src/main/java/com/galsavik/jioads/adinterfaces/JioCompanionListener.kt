package com.galsavik.jioads.adinterfaces

import android.view.View

/**
 * Hears the companion ads of an ad view as they load.
 */
interface JioCompanionListener {
    fun onCompanionLoaded(companion: JioAdView.JioAdCompanion, companionView: View)

    fun onCompanionFailed(companion: JioAdView.JioAdCompanion, error: String?)
}
