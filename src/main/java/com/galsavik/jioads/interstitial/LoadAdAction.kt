/*
 * Function object whose every call forwards to the activity's loadAd.
 */
package com.galsavik.jioads.interstitial

class LoadAdAction(val activity: InterstitialActivity) : () -> Unit {
    override fun invoke() {
        activity.loadAd()
    }
}
