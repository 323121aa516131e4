/*
 * Wires click handling onto a native ad's views, fires its first impression and its tracking URLs,
 * and schedules an automatic back press for an interstitial. registerImpression resets old
 * listeners and hands off to registerClickListeners. That method picks clickUrl2 and attaches
 * listeners that all call handleNativeAdClick. fireImpression decides whether the image impression
 * is sent now, after a posted visibility check, or is left to the video path. fireTrackingEvent
 * builds the tracker call from state held in this object's fields: nativeAd, the video players,
 * activePlayerIndex and ccbValue.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.AdController3
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.util.UtilHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.videomodule.VideoPlayer

// Renders native ads: impression registration, click listener wiring, tracking event firing
// and back press scheduling.
class NativeAdViewRenderer(
    val context: Context?,
    var adView: AdViewContext, // Constructor injection
    var adCallback: NativeAdCallback?,
    val adController: AdEventListener,
    var adContainer: ViewGroup?
) {
    // Click handling
    var clickUrl2: String? = null
    /**
     * Filled from nativeAd only when registerClickListeners takes the non-video path for adIndex
     * 0.
     */
    var brandUrl: String? = null
    var ctaFallbackUrl: String? = null
    /**
     * Used as a flag: 1 when every supplied clickable view was found inside the container, 0 when
     * any was missing.
     */
    var validClickableViews: Int = 0


    // Video management
    var primaryVideoView: VideoPlayer? = null
    /**
     * Paired with primaryVideoView; activePlayerIndex 1 or 2 selects which one supplies ccbValue
     * for tracking.
     */
    var secondaryVideoView: VideoPlayer? = null
    var adParams2: Map<String, Any>? = null

    // Impression tracking
    var impressionRegistered: Boolean = false

    // Activity reference
    var interstitialActivity: InterstitialActivity? = null


    /**
     * Must run with a non-null container, or nothing is registered; ctaFallbackUrl is still
     * refreshed either way.
     */
    fun registerImpression(container: ViewGroup?, clickableViews: List<View>?) {
        try {
            ctaFallbackUrl = get_cTAFallbackUrl()

            if (container != null) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    // Every log in this class is gated on the SDK log level, so with LogLevel.NONE
                    // nothing is printed, including the exceptions that are caught.
                    Log.d("merc",adView.getAdId() + "  registerImpression from NativeAd")
                }

                // Clear existing click listeners
                if (clickableViews != null) {
                    // Clears both click and touch listeners first, so a repeated registration does
                    // not leave earlier handlers active on the same views.
                    for (view in clickableViews) {
                        view.setOnClickListener(null)
                        view.setOnTouchListener(null)
                    }
                }

                registerClickListeners(container, clickableViews)
            }
        } catch (e: Exception) {
            // Any exception is swallowed here after optional logging, so a failed registration
            // leaves the views without click handling instead of crashing.
            val message = "${adView.getAdId()}: ${Utility.printStacktrace(e)}"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    /**
     * Works in three steps: choose clickUrl2, apply the fallback URL, then attach listeners either
     * to the given views or to the container; without a non-empty URL no listener is attached.
     */
    fun registerClickListeners(container: View?, clickableViews: List<View>?) {
        try {
            if (container == null) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.getAdId() + ": Must provide a View")
                }
                return
            }

            // Determine click URLs based on ad type
            if (isNativeVideoAd &&
                (adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL || adView.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM ||
                    adView.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE)
            ) {
                // For native video in these three ad types clickUrl2 is left as it already stands,
                // so any value set before this call is kept.
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.getAdId() + ": Native video ad so trying to get VAST click URL first")
                }
            } else if (adView.getAdIndex() == 0) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.getAdId() + ": Not a native video so considering json ctaUrl")
                }
                // Only the first ad (adIndex 0) takes its URLs from the JSON response; other
                // indexes keep whatever clickUrl2 already holds.
                clickUrl2 = nativeAd?.let {
                    it.ctaUrl
                }
                brandUrl = nativeAd?.brandUrl
            }

            // Log click URLs
            if (adView.getAdIndex() == 0) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.getAdId() + ": Native ad click url: " + clickUrl2)
                }
                // An empty ctaUrl falls back to nativeAd.fallbackCtaUrl; if nativeAd is null,
                // clickUrl2 becomes null and no listeners are registered below.
                if (clickUrl2 == null || TextUtils.isEmpty(clickUrl2)) {
                    clickUrl2 = nativeAd?.let { it.fallbackCtaUrl }
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc",adView.getAdId() + ": Native ad fallback click url: " + clickUrl2)
                    }
                }
            }

            // Register listener on specific clickable views
            if (clickableViews != null && clickableViews.isNotEmpty()) {
                if (clickUrl2 == null || clickUrl2 == "") {
                    // No click URL available
                } else {
                    for (count in clickableViews.indices) {
                        // Each clickable view is looked up by id inside the container. One miss
                        // sets the flag to 0 and stops the scan, so a list of three views where
                        // the third is outside the container gets no listeners at all.
                        val view = container.findViewById<View>(clickableViews[count].id)

                        if (view == null) {
                            validClickableViews = 0
                            break
                        } else {
                            validClickableViews = 1
                        }
                    }

                    if (validClickableViews == 1) {
                        for (clickedView in clickableViews) {
                            clickedView.setOnClickListener { v: View? ->
                                // Handle click
                                handleNativeAdClick()
                            }
                        }
                    } else {
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc",adView.getAdId() + ":  Invalid view provided for registering click")
                        }
                    }
                }
            } else if (clickUrl2 != null && clickUrl2 != "") {
                // Register click on entire container
                if (container is ViewGroup) {
                    // Only direct children get the listener, not the ViewGroup itself or deeper
                    // descendants; a child that already has its own listener has it replaced.
                    for (count in 0 until container.childCount) {
                        val child = container.getChildAt(count)
                        child.setOnClickListener { v: View? ->
                            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                                Log.d("merc",adView.getAdId() + ": onClick on container")
                            }
                            handleNativeAdClick()
                        }
                    }
                } else {
                    container.setOnClickListener { v: View? ->
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc",adView.getAdId() + ": onClick on container")
                        }
                        handleNativeAdClick()
                    }
                }
            }
        } catch (e: Exception) {
            val message = "${adView.getAdId()}: ${Utility.printStacktrace(e)}"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }


    /**
     * For an interstitial with a container the decision is made at once; otherwise it is posted to
     * the container's queue. If adContainer is null on that path, post is skipped and nothing
     * fires.
     */
    fun fireImpression(onScreen: Boolean) {
        if (adContainer != null && adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc",
                    adView.getAdId() + ": Firing Impression for image based ad: is need to fire viewableImpression: " + hasVideoAd
                )
            }

            if (adCallback != null) {
                // The impression-fired flag on the callback makes the image impression fire at
                // most once; native video ads are excluded here and handled through their own
                // path.
                if (!adCallback!!.isImpressionFired() && !isNativeVideoAd) {
                    processImpressionNotification()
                    adCallback?.setImpressionFired(true)
                }
            }

            if (hasVideoAd) {
                adCallback?.setPendingImpression(false)
                // Only a video-bearing ad starts the viewable impression timer, after clearing the
                // pending flag.
                startViewableImpressionTimer()
            }
        } else {
            // Posting defers the check until the container has been processed by its looper, so
            // visibility is measured on the laid-out view.
            adContainer?.post(Runnable {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.getAdId() + ": inside fireFirstImpression: post")
                }

                if (adContainer != null && Utility.checkVisibility(adContainer!!, 5) &&
                    adCallback != null && !adCallback!!.isImpressionFired()!! && !isNativeVideoAd
                ) {
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc",adView.getAdId() + ": Firing Impression for image based ad")
                    }
                    adCallback?.setPendingImpression(false)
                    processImpressionNotification()
                    adCallback?.setImpressionFired(true)
                } else if (isNativeVideoAd && adView.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                    val dynamicDisplaySize = getDynamicDisplaySize()
                    val widthStr = getDisplayAdWidth(dynamicDisplaySize)
                    val heightStr = getDisplayAdHeight(dynamicDisplaySize)

                    // The parsed size fires the impression if either side reaches 100, so a 320x50
                    // slot fires (320 >= 100) while a 90x90 slot does not.
                    if (widthStr.toInt() >= 100 || heightStr.toInt() >= 100) {
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc",
                                adView.getAdId() + ": Firing Impression for image based ad dynamic display"
                            )
                        }
                        adCallback?.setPendingImpression(false)
                        processImpressionNotification()
                        adCallback?.setImpressionFired(true)
                    }
                }

                if (adContainer != null) {
                    if (onScreen) {
                        // When on screen, onAdReady runs 500 ms later on a Handler bound to the
                        // current thread's looper; otherwise sendImpression is called immediately.
                        Handler().postDelayed({
                            onAdReady(this@NativeAdViewRenderer)
                        }, 500)
                    } else {
                        sendImpression()
                    }
                }
            })
        }
    }

    /**
     * Seconds are converted to milliseconds, so a duration of 5 posts onBackPressed after 5000 ms
     * on the main looper; null, zero or negative values schedule nothing, and nothing happens if
     * interstitialActivity is still null when the delay ends.
     */
    fun scheduleBackPress(backPressDuration: Int?) {
        if (backPressDuration != null && backPressDuration > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                interstitialActivity?.onBackPressed()
            }, backPressDuration.toLong() * 1000)
        }
    }

    // Handler callback for the refresh request of a native video ad
    fun onRefreshMessage(it: Message): Boolean {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc",adView.getAdId() + "  Calling cacheAd() API for Refresh Request for NativeVideo Ad")
        }
        // With cacheOnRefresh the ad is only cached and cacheAdRequested records that; otherwise
        // loadAd is called directly.
        if (cacheOnRefresh) {
            (adController as AdController2).cacheAd()
            cacheAdRequested = true
        } else {
            loadAd(this)
        }
        // Returning false from a Handler.Callback lets the Handler's own handleMessage also
        // receive the message.
        return false
    }

    var nativeAd: NativeAdResponse? = null

    var hasVideoAd: Boolean = false

    var cacheAdRequested: Boolean = false

    var cacheOnRefresh: Boolean = false

    var ccbValue: String? = null


    /**
     * An empty url only logs; the message mentions a null context or AdView, but the only
     * condition checked is the empty url.
     */
    fun fireTrackingEvent(url: String, eventType: JioEventTracker.TrackingEvents) {
        if (url.isNotEmpty()) {
            var urlWithO: String = url

            val hasFrtTag = urlWithO.contains("[frt]")

            var ccbClick = ""
            // Frequency parameters are added only for impression events, with a context, with
            // frequency enabled, and only when the URL carries the [frt] macro.
            if (context != null && eventType == JioEventTracker.TrackingEvents.EVENT_IMPRESSION) {
                if (UtilHelper.isFrequencyEnabled(adController)) {
                    if (hasFrtTag) {
                        // The macro is kept after the inserted value: with a frequency count of 3,
                        // "...&x=[frt]" becomes "...&x=fre=3&[frt]" before appendFrequencyParams
                        // processes it.
                        ccbClick = "fre=" + (adController as AdController2).getFrequencyCount() + "&[frt]"
                        urlWithO = urlWithO.replace("[frt]", ccbClick)
                        urlWithO = UtilHelper.appendFrequencyParams(
                            context!!,
                            urlWithO,
                            adView.getAdId(), adController
                        )
                    }
                }
            }

            // Gives "300x250" when getRequestedAdSize has exactly two entries, otherwise an empty string.
            val sizeString = if (getRequestedAdSize().count() == 2) {
                "${getRequestedAdSize()[0]}x${getRequestedAdSize()[1]}"
            } else {
                ""
            }

            val isInlineVideoOnInt = adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL && isNativeVideoAd

            val callerUrlList = ArrayList<String>().apply {
                add(urlWithO)
            }

            if (isNativeVideoAd) {
                if (activePlayerIndex == 1) {
                    // A missing player gives an empty string, which then falls through to the
                    // ad-id based value below.
                    ccbValue = primaryVideoView?.ccbValue ?: ""
                } else if (activePlayerIndex == 2) {
                    ccbValue = secondaryVideoView?.ccbValue ?: ""
                }
            }

            // ccbValue is a field, so a value set by an earlier event is reused for later events
            // of a non-video ad instead of being recomputed.
            if (TextUtils.isEmpty(ccbValue)) {
                ccbValue = Utility.getCcbValue(adView.getAdId())
            }

            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc",adView.getAdId() + ": NativeAdViewRenderer eventType: " + eventType + " ccbValue : " + ccbValue)
            }

            // A null adContainer passes the strings "null" for width and height, since Kotlin's
            // toString on a null receiver yields "null".
            JioEventTracker().fireEvents(
                eventType,
                adView,
                callerUrlList,
                1,
                sizeString,
                isInlineVideoOnInt,
                false,
                AdController3.getSlotPosition(
                    (adController as AdController2).adData,
                    null,
                    null,
                    null
                ),
                false,
                adContainer?.width.toString(),
                adContainer?.height.toString(),
                "",
                (adController as AdController2).adData.getTrackingParams(),
                (adController as AdController2).adData.trackingMetadata,
                ccbValue,
                contentUrl = adView.getContentUrl(),
            )
        } else {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc",adView.getAdId() + ": " + "Context or AdView is null or no urls available to fire for impression")
            }
        }
    }

    var startTime: Long? = null
    var isLoaded: Boolean = false

    /**
     * Any value other than 1 or 2 leaves ccbValue untouched in fireTrackingEvent, so it keeps its
     * previous or ad-id based value.
     */
    var activePlayerIndex: Int = 0

    var adSizeKey: String? = null

    var isClickable: Boolean = false

    var adDuration: Int = 0
    var textView: TextView? = null
    var adPosition: String? = null
    var orientation: JioAdView.ORIENTATION_TYPE? = null
    var parentLayout: ViewGroup? = null
    var attributeMap: HashMap<String, Any?>? = null
    var adParams: Map<String, Any>? = null
    val eventMap2: LinkedHashMap<String?, String?> = LinkedHashMap<String?, String?>()
    val viewMap: HashMap<View?, Any?> = HashMap<View?, Any?>()

}
