package com.galsavik.jioads.interstitial

internal class InterstitialBackAction(private val activity: InterstitialActivity) : () -> Unit {

    override fun invoke() = activity.onBackPressed()
}
