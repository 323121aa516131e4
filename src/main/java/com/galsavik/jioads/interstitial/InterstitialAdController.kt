package com.galsavik.jioads.interstitial

import android.os.CountDownTimer
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.native_.renderer.NativeAdViewRenderer

/**
 * The interstitial ad an InterstitialActivity shows: a native ad's renderer or a VAST ad with the
 * source of its video, and the listener its events go to.
 */
class InterstitialAdController(
    private val iJioAdView: AdViewContext,
    val iJioAdViewController: AdEventListener,
    @JvmField val nativeAdViewRenderer: NativeAdViewRenderer?,
    val vastEntry: VastAdEntry?,
    val videoSource: String?
) {
    class AdData {
        @JvmField
        var viewableImpressionFired = false
    }

    class AdDataHolder {
        @JvmField
        val adData = AdData()
    }

    @JvmField
    val adDataHolder = AdDataHolder()

    var activity: InterstitialActivity? = null

    private var viewableImpressionTimer: CountDownTimer? = null

    fun getIJioAdView(): AdViewContext = iJioAdView

    fun getCurrentPosition(): Int = activity?.videoPlayer?.currentPosition ?: 0

    fun getDuration(): Int = activity?.videoPlayer?.duration ?: 0

    /**
     * The viewable impression of a native interstitial fires after it was shown for a second.
     */
    fun startViewableImpressionTimer() {
        if (viewableImpressionTimer != null || adDataHolder.adData.viewableImpressionFired) {
            return
        }
        val timer = ViewableImpressionTimer(this, 1000L)
        viewableImpressionTimer = timer
        timer.start()
    }

    fun stopViewableImpressionTimer() {
        viewableImpressionTimer?.cancel()
        viewableImpressionTimer = null
    }

    /**
     * Closes the shown interstitial; the activity reports the close.
     */
    fun close() {
        stopViewableImpressionTimer()
        activity?.closeAd()
    }
}
