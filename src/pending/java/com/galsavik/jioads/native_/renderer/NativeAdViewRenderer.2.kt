/*
 * Sets up and drives a native ad shown in a container. It sets video player options from the ad
 * view's type and pod variant, works out whether clicks are allowed, schedules auto-refresh of
 * video ads against a refresh rate, fires click trackers at most once per URL, and builds
 * macro-expanded viewable impression URLs. Every method shown reads the lateinit adView, so it
 * must be assigned before any of them runs. The methods share state through fields: nativeAd feeds
 * the CTA, carousel and impression steps; startTime, elapsedTime and currentIndex feed refresh
 * timing; clickedUrls and isClickTrackerFired stop click tracking from repeating.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdControllerListener
import com.galsavik.jioads.controller.AdDataController
import com.galsavik.jioads.instreamads.vastparser.model.TrackingDataHolder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdRefreshManager
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.util.MacroParams
import com.galsavik.jioads.util.PreferenceUtils
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.JsonUtility
import com.galsavik.jioads.videomodule.VideoPlayer
import com.galsavik.jioads.videomodule.utility.DeviceUtils
import org.json.JSONArray
import org.json.JSONException

class NativeAdViewRenderer {
    val context: Context
    var orientationType: JioAdView.ORIENTATION_TYPE? = null
    var attributeMap: HashMap<String, Any?>? = null
    var adPosition: String? = null
    val adController: AdEventListener
    var adKey: String? = null
    val controller: AdController
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and almost
     * every method here reads it first.
     */
    lateinit var adView: AdViewContext
    var adParams2: Map<String, Any?>? = null
    var eventMap: HashMap<String, Any?>? = null
    val eventMap2: LinkedHashMap<String, Any?>

    val viewMap: HashMap<String, Any?>
    val refreshRate: Int
    var adTimer: NativeAdRefreshManager? = null

    var adWidth = 0
    var customWidth = 0
    var adContainer: ViewGroup? = null
    var nativeAd: NativeAdResponse? = null
    var primaryVideoView: VideoPlayer? = null
    var secondaryVideoView: VideoPlayer? = null
    var adContainer2: ViewGroup? = null
    var mediaLayout: ViewGroup? = null
    var textView: TextView? = null
    var isLoaded = false
    var isVisible = false
    var isPaused = false
    var isClickTrackerFired: Boolean = false
    var isMuted: Boolean = false
    var autoRefreshStarted: Boolean = false

    var customLayoutId = 0
    var customHeight = 0
    var adPrepared: Boolean = false

    var adTitle: String? = null
    var clickTime: String? = null
    var startTime: Long? = null
    var elapsedTime: Long = 0

    var ctaUrl: String? = null
    var ctaVisible: Boolean = false

    var clickUrl2: String? = null
    /**
     * Click trackers are recorded and fired only while this map is non-null; when it is null,
     * every tracker URL takes the "already registered" logging path instead.
     */
    var clickedUrls: HashMap<String, Boolean?>? = null

    var currentIndex = 0
    var isClickable: Boolean = false
    var clickType: String? = null
    var clickableViews: List<View>? = null

    var nativeAdCallback: NativeAdCallback? = null
    var carouselItemsArray: JSONArray? = null
    private var verticalDisplayAdSize: String? = null

    /**
     * Writes every player option from the current ad view. Audio follows isMuted unless the ad is
     * an interstitial, which always starts unmuted. Timer and set-top flags depend on two fixed
     * package checks, and the pod flags depend on the ad view's pod variant.
     */
    private fun initConfiguration(videoPlayer: VideoPlayer) {
        val message = "${adView.getAdSpotId()}: inside  initConfiguration$isMuted"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        val context = this.context
        val adType = adView.getAdType()
        if (adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            videoPlayer.getPlayerConfig().isMuted = isMuted
        } else if (adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
            videoPlayer.getPlayerConfig().isMuted = false
        }
        videoPlayer.getPlayerConfig().showSkipButton = false
        videoPlayer.getPlayerConfig().showProgressBar = true
        val adContext = adView.getContext()
        // Controls are hidden only when the ad view has a context and that context reports a TV,
        // so a null context leaves controls visible.
        videoPlayer.getPlayerConfig().showControls = !(adContext != null && DeviceUtils.isTv(adContext))
        videoPlayer.getPlayerConfig().showAdCounter = true
        videoPlayer.getPlayerConfig().showFullScreenButton = false
        videoPlayer.getPlayerConfig().showReplayButton = false
        videoPlayer.getPlayerConfig().showMuteButton = !DeviceUtils.isTv(context)
        videoPlayer.getPlayerConfig().showCtaButton = true
        videoPlayer.getPlayerConfig().isLeanbackDevice = DeviceUtils.isLeanbackDevice(context)
        videoPlayer.getPlayerConfig().isFullScreen = false
        videoPlayer.getPlayerConfig().showCloseButton = false
        videoPlayer.getPlayerConfig().isVod = adView.getVideoAdType() == JioAdView.VideoAdType.VOD
        videoPlayer.getPlayerConfig().showTimer =
            !DeviceUtils.isAppPackage(context, "com.galsavik.media.stb.ondemand.patchwall", 4) &&
                !DeviceUtils.isAppPackage(context, "com.yupptv.androidtv", 4)
        if (!DeviceUtils.isAppPackage(context, "com.galsavik.media.stb.ondemand.patchwall", 4)) {
            DeviceUtils.isAppPackage(context, "com.yupptv.androidtv", 4)
        }
        // This uses the same two package checks as showTimer, so isStbApp is always the exact
        // opposite of showTimer.
        videoPlayer.getPlayerConfig().isStbApp =
            DeviceUtils.isAppPackage(context, "com.galsavik.media.stb.ondemand.patchwall", 4) ||
                DeviceUtils.isAppPackage(context, "com.yupptv.androidtv", 4)
        videoPlayer.getPlayerConfig().trackQuartiles = true
        videoPlayer.getPlayerConfig().trackProgress = true
        videoPlayer.getPlayerConfig().trackVisibility = true
        videoPlayer.getPlayerConfig().isAdPod =
            adView.getAdPodVariant() == JioAdView.AdPodVariant.DEFAULT_ADPOD ||
                adView.getAdPodVariant() == JioAdView.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP
        // Looping needs both the looping pod variant and the data controller's loop flag. The cast
        // assumes adController also implements AdControllerListener, otherwise it throws
        // ClassCastException.
        videoPlayer.getPlayerConfig().loopAdPod =
            adView.getAdPodVariant() == JioAdView.AdPodVariant.INFINITE_AD_DURATION_WITH_LOOP &&
                (adController as AdControllerListener).adDataController.isAdPodLoopEnabled
    }

    /**
     * Derives clickType and isClickable from the click data, except for INFEED ads, and does
     * nothing when that data does not parse into a JSON object. Example: type "1", time "10" and a
     * 8000 ms video gives clickType "3" with clicks still disallowed. Type "1" with time "0" gives
     * "0" and allows clicks.
     */
    private fun initVCEValue() {
        if (adView.getAdType() != JioAdView.AD_TYPE.INFEED) {
            val vceObject = JsonUtility.toJsonObject(getVceData())
            if (vceObject != null) {
                if (!TextUtils.isEmpty(vceObject.toString()) && isNativeVideoAd()) {
                    clickType = vceObject.optString("type")
                    clickTime = vceObject.optString("time")
                    // A JSON null read through optString arrives as the text "null", so it is
                    // mapped to type "0", which allows clicks.
                    clickType = if (clickType == "null") "0" else clickType
                    isClickable = clickType == "0"
                    try {
                        // If no primary player exists, duration is null and the type from the data
                        // is kept unchanged.
                        val duration = primaryVideoView?.getDuration()
                        if (duration != null) {
                            // The time is scaled by 1000 before the comparison with the player
                            // duration. A non-numeric time throws NumberFormatException here, and
                            // the catch below then falls back to clickable type "0".
                            if (clickType == "1" && duration < Integer.parseInt(clickTime) * 1000) {
                                clickType = "3"
                            } else if (clickType == "1" && Integer.parseInt(clickTime) == 0) {
                                clickType = "0"
                                isClickable = true
                            }
                        }
                    } catch (e: Exception) {
                        clickType = "0"
                        isClickable = true
                    }
                } else {
                    // When the click data is empty or the ad is not a native video, clicks are
                    // always allowed.
                    clickType = "0"
                    isClickable = true
                }
                val message = "${adView.getAdSpotId()}: Inside initVCEValue click type = $clickType" +
                    ", time = $clickTime, allowClick = $isClickable"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
            }
        }
    }

    /**
     * Restarts the refresh timer only when the container exists, passes the visibility check and
     * refreshRate is non-zero. If startTime is shorter than refreshRate, the wait is what is left
     * of refreshRate; otherwise it is what is left of startTime. Example: startTime 30,
     * refreshRate 60, elapsedTime 20 gives 40. A null startTime waits the full refreshRate.
     */
    private fun initiateVideoAdAutoRefresh() {
        val container = adContainer
        if (container != null) {
            if (Utility.checkVisibility(container, 5) && refreshRate != 0) {
                val message = "${adView.getAdSpotId()}: inside restartRefreshNativeVideo()"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                val duration = startTime
                val remainingTime: Long? = if (duration != null) {
                    val rate = refreshRate.toLong()
                    if (duration < rate) {
                        rate - elapsedTime
                    } else {
                        duration - elapsedTime
                    }
                } else {
                    null
                }
                // The Long remainder is narrowed to Int here.
                var refreshTime = remainingTime?.toInt() ?: refreshRate
                val refreshMessage = "${adView.getAdSpotId()}: restartRefreshNativeVideo: refreshTime $refreshTime"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", refreshMessage)
                }
                // A remainder of zero or less, for example when elapsedTime already exceeds the
                // target, becomes 1 so the timer is never started with a non-positive time.
                if (refreshTime <= 0) {
                    refreshTime = 1
                }
                // Stopping and zeroing the elapsed time first makes the restarted timer count from
                // zero rather than resume from a previous run.
                adTimer?.let {
                    it.stop()
                    it.elapsedMillis = 0L
                }
                adTimer?.initialize(refreshTime, true)
                adTimer?.start()
                autoRefreshStarted = true
            }
        }
    }

    /**
     * True only when carousel data exists and its item list is non-null and non-empty.
     */
    private fun isCarouselAd(): Boolean {
        val response = nativeAd
        if (response?.carouselData != null) {
            val items = response.carouselData?.items
            if (!items.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    // True when the current refresh count reaches the number of refresh cycles that fit into the refresh rate.
    private fun isLastIteration(duration: Long): Boolean {
        val rate = refreshRate.toLong()
        if (duration < rate) {
            val count = currentIndex
            if (count != 0 && count > 0) {
                // Example: rate 60 and duration 25 give 2 whole cycles; the remainder 10 is
                // positive and duration is at least 10, so the limit is 3 and currentIndex 2
                // returns true. Rate 60 and duration 20 give exactly 3 cycles, and that is true at
                // index 2 too. An index of 0 always returns false.
                val cycles = rate / duration
                if (count + 1L == (if (rate % duration > 0L && duration >= 10L) cycles + 1L else cycles)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isVootPackageWithNativeVideoAd(context: Context, adType: JioAdView.AD_TYPE?): Boolean {
        // True only when the host app matches one of four fixed package names and the ad type is
        // CUSTOM_NATIVE or CONTENT_STREAM.
        return (Utility.isPackage(context, "com.tv.v18.viola", null) ||
            Utility.isPackage(context, "com.viacom18.tv.voot", null) ||
            Utility.isPackage(context, "com.galsavik.media.ondemand", null) ||
            Utility.isPackage(context, "com.galsavik.media.stb.ondemand", null)) &&
            (adType == JioAdView.AD_TYPE.CUSTOM_NATIVE || adType == JioAdView.AD_TYPE.CONTENT_STREAM)
    }

    private fun loadView() {
        // INFEED, INTERSTITIAL, CONTENT_STREAM and DYNAMIC_DISPLAY take the template path; every
        // other ad type takes the custom layout path.
        if (adView.getAdType() != JioAdView.AD_TYPE.INFEED && adView.getAdType() != JioAdView.AD_TYPE.INTERSTITIAL &&
            adView.getAdType() != JioAdView.AD_TYPE.CONTENT_STREAM &&
            adView.getAdType() != JioAdView.AD_TYPE.DYNAMIC_DISPLAY
        ) {
            loadCustomView()
        } else {
            loadTemplateView()
        }
    }

    /**
     * Once any tracker has fired, isClickTrackerFired blocks all later calls. Until then, the
     * callback is notified on every call, even when there are no tracker URLs.
     */
    private fun processClickNotification() {
        if (!isClickTrackerFired) {
            try {
                val trackers = carouselItemsArray
                // A missing click URL is passed to the callback as an empty string.
                nativeAdCallback?.onAdEvent(clickUrl2 ?: "", "c")
                if (trackers != null && trackers.length() > 0) {
                    for (i in 0 until trackers.length()) {
                        val url = trackers.getString(i)
                        val registered = clickedUrls
                        // Each URL is fired once per pass, and clickedUrls skips a URL that
                        // repeats within the same array.
                        if (registered != null && !registered.containsKey(url)) {
                            clickedUrls!![url] = true
                            fireTrackingEvent(url, JioEventTracker.TrackingEvents.EVENT_CLICK)
                            isClickTrackerFired = true
                            continue
                        }
                        val message = "${adView.getAdSpotId()}: click URL already registered"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    }
                    // The map is cleared after the pass, so it removes duplicates only within one
                    // call. isClickTrackerFired then blocks any further passes.
                    clickedUrls?.clear()
                }
            } catch (e: JSONException) {
                // getString throws JSONException for an entry it cannot read as a string. The loop
                // stops there, so any remaining tracker URLs are not fired.
                val adSpotId = adView.getAdSpotId()
                e.printStackTrace()
                val message = " $adSpotId: ${e.message}"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }
            }
        } else {
            val message = "${adView.getAdSpotId()}: Click tracker is already fired"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
        }
    }

    /**
     * Clears adPrepared so the next response has to be prepared again. The refresh-requested flag
     * is set on the ad view before refreshAd is invoked.
     */
    private fun refreshNativeVideo() {
        val message = "${adView.getAdSpotId()}: Calling refresh from refreshNativeVideo()"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        adPrepared = false
        adView.setRefreshRequested(true)
        (adController as AdControllerListener).refreshAd()
    }

    /**
     * One-way switch: once ctaVisible is true, later calls do nothing, and no call ever hides the
     * button. It is shown only when nativeAd is present, the caller asks for it and ctaUrl is
     * non-empty.
     */
    private fun setCtaButtonVisibility(visible: Boolean) {
        if (!ctaVisible && nativeAd != null) {
            if (visible && !TextUtils.isEmpty(ctaUrl)) {
                textView?.visibility = View.VISIBLE
                ctaVisible = true
            }
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", "setCtaButtonVisibility() called")
            }
        }
    }

    /**
     * Passes the arguments on to notifyAdError in reversed order.
     */
    private fun setNativeError(message: String, errorType: JioAdError.JioAdErrorType) {
        notifyAdError(errorType, message)
    }

    /**
     * Expands each viewable impression URL with its own MacroParams and stores the results under
     * adId in the tracking data's impression store, appended after any URLs already stored there.
     * Nothing happens once the ad view is destroyed. Without an impression store, the URLs are
     * built and then discarded.
     */
    private fun storeNativeViewableImpression(trackingData: TrackingDataHolder, adId: String) {
        val message = "${adView.getAdSpotId()} : Inside storeNativeViewableImpression "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        val viewableUrls = nativeAd?.viewableImpressionUrls
        var finalUrls: MutableList<String?> = ArrayList()
        // A requested size of [320, 50] becomes "320x50"; with fewer than two values the size
        // macro is an empty string.
        val adSize = if (getRequestedAdSize().isNotEmpty() && getRequestedAdSize().size >= 2) {
            "${getRequestedAdSize()[0]}x${getRequestedAdSize()[1]}"
        } else {
            ""
        }
        if (adView.getAdState() != JioAdView.AdState.DESTROYED) {
            val adContext = adView.getContext()
            if (viewableUrls != null && viewableUrls.length() > 0) {
                for (i in 0 until viewableUrls.length()) {
                    val macroParams = MacroParams()
                    macroParams.context = adContext
                    macroParams.adSpotId = adView.getAdSpotId()
                    macroParams.url = viewableUrls.getString(i)
                    macroParams.extraParams = null
                    macroParams.adSize = adSize
                    macroParams.advertisingId = if (adContext != null) {
                        try {
                            // Any failure while reading or casting the stored advertising id, or a
                            // missing ad view context, leaves the id null.
                            PreferenceUtils.getValue(adContext, "common_prefs", 0, "", "advid") as String
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    macroParams.uid = Utility.getUidFromPreferences(adContext)
                    macroParams.requestType = 1
                    macroParams.trackingParams = AdDataController.getTrackingParams(
                        (adController as AdControllerListener).adDataController, null, null, null
                    )
                    macroParams.isClickEvent = false
                    macroParams.metaData = adView.getMetaData()
                    macroParams.isImpressionEvent = true
                    macroParams.isVastEvent = false
                    macroParams.isCompanionEvent = false
                    macroParams.adRequestParams = adView.getAdRequestParams()
                    adView.getAdPodVariant()
                    macroParams.placementInfo = adView.getPlacementInfo()
                    macroParams.adType = adView.getAdType()
                    // With no container, the nullable Int is turned into the text "null" for both
                    // width and height.
                    macroParams.width = adContainer?.width.toString()
                    macroParams.height = adContainer?.height.toString()
                    finalUrls.add(Utility.replaceMacros(macroParams))
                }
            }
            val sizeMessage =
                "${adView.getAdSpotId()} : Inside ViewableImpression finalImpressionURLArray size : ${finalUrls.size}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", sizeMessage)
            }
            val store = trackingData.impressionStore
            if (store != null) {
                val storeMessage =
                    "${store.adSpotId}: Inside storeNativeImpression size of ViewableImpressionUrl size: ${finalUrls.size}"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", storeMessage)
                }
                val urlMap = store.viewableImpressionUrls
                // Existing URLs are copied into a new list with the new ones after them, so
                // repeated calls for the same adId add to the stored list instead of replacing it,
                // and the old list is left unchanged.
                val existing = urlMap[adId]
                if (existing != null) {
                    val merged = ArrayList(existing)
                    merged.addAll(finalUrls)
                    finalUrls = merged
                }
                urlMap[adId] = finalUrls
            }
        }
    }
}
