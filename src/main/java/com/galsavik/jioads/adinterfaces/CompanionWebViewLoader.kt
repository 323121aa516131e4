/*
 * Loads one companion ad's markup into a new web view, as a no-argument callback. invoke checks
 * the controller, view, ad state and context, creates the web view, and then posts a local
 * function to the main looper. That function picks the ad at the shared counter index and looks up
 * its click-tracking list by slot id or by display size. It then hands everything to a click
 * handler that loads the ad URL, sharing mutable holders with the load callback.
 */
package com.galsavik.jioads.adinterfaces

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.RelativeLayout
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.companionads.CompanionAdData
import com.galsavik.jioads.interstitial.WebViewClickHandler
import kotlin.jvm.internal.Ref

/**
 * The controller and view are nullable; if either is null, invoke does nothing.
 */
internal class CompanionWebViewLoader(
    private val adController: AdViewContext?,
    private val adView: JioAdView?,
    private val companion: JioAdView.JioAdCompanion,
    private val companionAds: ArrayList<CompanionAdData>?,
    private val companionTracker: AdListCallback,
    private val listener: JioCompanionListener
) : Function0<Unit> {
    override fun invoke() {
        if (adController != null && adView != null) {
            // These are mutable holders starting at 0 that are passed to the load callback rather
            // than read here.
            val scheduledViewWidth = Ref.IntRef()
            val scheduledViewHeight = Ref.IntRef()
            // A destroyed ad gets no web view, and a null context also ends the call silently.
            if (adController.getCurrentAdState() != JioAdView.AdState.DESTROYED) {
                val context = adController.getContext() ?: return
                val clickTrackingList = Ref.ObjectRef<List<String>>()
                val companionWebView = WebView(context)
                companionWebView.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val createdMessage = companion.adSlotId + ": created companion web view"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", createdMessage)
                }
                // This is the index into companionAds and starts at 0, so the first entry is
                // loaded; the same holder goes to the load callback.
                val currentCompanionAdCount = Ref.IntRef()
                // State is checked again before posting, after the web view has been created.
                if (adController.getCurrentAdState() != JioAdView.AdState.DESTROYED) {
                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    // The companion markup is loaded into the web view on the main thread
                    fun loadCompanionWebView() {
                        val mainLoopMessage = companion.adSlotId + ": companion web view on main loop"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", mainLoopMessage)
                        }
                        // Nothing loads when the list is null or empty, or when it is no longer
                        // than the counter; for example, two ads with the counter at 2 load
                        // nothing.
                        companionAds?.let { checkedCompanionAds ->
                            if (checkedCompanionAds.isNotEmpty() &&
                                checkedCompanionAds.size > currentCompanionAdCount.element
                            ) {
                                val companionAd = checkedCompanionAds[currentCompanionAdCount.element]
                                // A non-empty slot id is the lookup key into the ad's extras;
                                // otherwise the display size's dynamic size is used.
                                if (companion.adSlotId.isNotEmpty()) {
                                    val slotMessage = companion.adSlotId + ": found companion web view on adslotid"
                                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                        Log.d("merc", slotMessage)
                                    }
                                    // The result is cast to a nullable list of strings and shared
                                    // with the callback through the holder.
                                    clickTrackingList.element =
                                        companionAd.extras.get(companion.adSlotId) as List<String>?
                                } else {
                                    val adSize = companion.getDisplaySize().dynamicSize
                                    val sizeMessage = companion.adSlotId + ": found companion web view on size " + adSize
                                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                        Log.d("merc", sizeMessage)
                                    }
                                    clickTrackingList.element =
                                        companionAd.extras.get(adSize) as List<String>?
                                }
                                // The callback receives every shared holder plus the chosen ad,
                                // the web view and the parent view.
                                val loadCallback = CompanionLoadCallback(
                                    clickTrackingList, companionTracker, currentCompanionAdCount,
                                    companion, listener, scheduledViewWidth,
                                    companionAd, scheduledViewHeight,
                                    adView, companionWebView
                                )
                                val myWebViewClient = WebViewClickHandler(
                                    context,
                                    companionWebView,
                                    loadCallback,
                                    adController
                                )

                                val loadingMessage = SingleAppendHelper.appendString(
                                    StringBuilder("loadingCompanionData: "),
                                    companionAd.url,
                                    "message"
                                )
                                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                    Log.d("merc", loadingMessage)
                                }
                                // A null URL loads an empty string instead.
                                myWebViewClient.loadHtml(companionAd.url ?: "")
                            }
                        }
                    }
                    // Posting runs the web view load on the main thread whatever thread called
                    // invoke, and the body runs later, after invoke returns.
                    handler.post(::loadCompanionWebView)
                }
            }
        }
    }
}
