package com.galsavik.jioads.adinterfaces

import android.webkit.WebView
import com.galsavik.jioads.companionads.CompanionAdData
import com.galsavik.jioads.interstitial.InterstitialViewListener
import com.galsavik.jioads.util.Utility
import kotlin.jvm.internal.Ref

/**
 * The web view of one companion ad: once shown it is sized to the companion, handed to the
 * listener and its trackers fire; its clicks fire the click trackers of the slot.
 */
internal class CompanionLoadCallback(
    private val clickTrackingList: Ref.ObjectRef<List<String>>,
    private val companionTracker: AdListCallback,
    private val currentCompanionAdCount: Ref.IntRef,
    private val companion: JioAdView.JioAdCompanion,
    private val listener: JioCompanionListener,
    private val scheduledViewWidth: Ref.IntRef,
    private val companionAd: CompanionAdData,
    private val scheduledViewHeight: Ref.IntRef,
    private val adView: JioAdView,
    private val companionWebView: WebView
) : InterstitialViewListener {

    override fun onAdShown() {
        scheduledViewWidth.element = Utility.convertDpToPixel(companionAd.width.toFloat())
        scheduledViewHeight.element = Utility.convertDpToPixel(companionAd.height.toFloat())
        companionWebView.layoutParams?.let {
            it.width = scheduledViewWidth.element
            it.height = scheduledViewHeight.element
            companionWebView.layoutParams = it
        }
        currentCompanionAdCount.element++
        listener.onCompanionLoaded(companion, companionWebView)
        companionTracker.onAdsLoaded(companionAd.trackers ?: emptyList<String>())
    }

    override fun onAdError(error: String?) {
        listener.onCompanionFailed(companion, error)
        companionTracker.onAdsFailed(listOf(error))
    }

    override fun onAdEvent(eventType: Int, eventName: String?, eventArgs: String?) {
    }

    override fun onAdClicked(url: String?) {
        AdEventTracker(adView).fireClickTrackers(clickTrackingList.element ?: emptyList<String>())
    }
}
