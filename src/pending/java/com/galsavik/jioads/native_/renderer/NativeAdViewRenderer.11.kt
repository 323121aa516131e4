/*
 * Holds the state for rendering one native ad into a container view and drives that rendering.
 * cacheAndPrepareAd2 marks the callback as prepared and then hands off to a loader chosen by the
 * ad type. prepareAllViews finds the title and CTA views by tag, fills the views, registers the
 * impression and picks which publisher callback to fire. clearAllData releases the video players,
 * the refresh timer and the container views, and sets almost every field back to its starting
 * value so the renderer can be reused. The click-through, size and viewable-impression helpers
 * read the URL and size fields that loading fills in.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.carousel.view.CarouselView
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.AdLogAppender
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdRefreshManager
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.RecyclerViewHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.videomodule.VideoPlayer
import java.util.HashMap
import java.util.LinkedHashMap

class NativeAdViewRenderer(
    context: Context,
    jioAdView: AdViewContext,
    adController2: AdEventListener
) {

    private val context: Context = context

    private var adView: AdViewContext = jioAdView

    private val adController: AdEventListener = adController2

    /**
     * Replaced with an empty map by clearAllData rather than cleared in place.
     */
    private var adParams2: Map<String, Any> = HashMap()

    var nativeAd: NativeAdResponse? = null

    private var textView: TextView? = null

    private var titleView: TextView? = null

    private var ctaView: TextView? = null

    private var brandView: TextView? = null

    /**
     * Both flags start true, and clearAllData sets them back to true.
     */
    private var isVisible = true

    private var isPaused = true

    private var attributeMap: HashMap<String, Any> = HashMap()

    /**
     * These three start at -1, and clearAllData puts them back to -1 along with adDuration.
     */
    private var customLayoutId = -1

    private var customWidth = -1

    private var customHeight = -1

    private var adDuration = -1

    private var isCarousel = false

    private var clickableViews: MutableList<View> = ArrayList()

    /**
     * The 320 by 200 defaults are restored by clearAllData.
     */
    private var imageWidth: Int = 320

    private var imageHeight: Int = 200

    private val eventMap2: LinkedHashMap<String, Any> = LinkedHashMap()

    private var clickType: String = "0"

    /**
     * clearAllData cancels this, detaches its callback, timer and task, and then drops it.
     */
    private var adTimer: NativeAdRefreshManager? = null

    private var isAdRefreshed = false

    var nativeAdCallback: NativeAdCallback? = null

    private var adPrepared = false

    private var adContainer: ViewGroup? = null

    // Dynamic ad size native format
    var dynamicSize: String? = null

    private var adContainer2: ViewGroup? = null

    // Click through urls
    private var clickUrl: String? = null

    var clickUrl2: String? = null

    private var brandUrl: String? = null

    private var ctaFallbackUrl: String? = null

    private var impressionSent = false

    // Carousel
    private var carouselContainer: ViewGroup? = null

    private var carouselReady = false

    private var carouselView: CarouselView? = null

    private var carouselAdReady: Boolean? = null

    private var clickable = false

    private var adKey: String? = null

    private var clickedUrls: HashMap<String, Boolean>? = null

    /**
     * fireViewableImpressionTracker uses the keys of this map as the set of viewable-impression
     * URLs already fired.
     */
    private var eventMap: HashMap<String, Boolean>? = null

    private var orientationType: JioAdView.ORIENTATION_TYPE? = null

    private var handler: Handler? = null

    // Reset the video state once the refreshed ad is prepared
    private var cacheAdRequested = false

    // To handle video
    var hasVideoAd = false

    var adIndex = 0

    var primaryVideoView: VideoPlayer? = null

    var secondaryVideoView: VideoPlayer? = null

    /**
     * Starts at 1, and clearAllData resets it to 1.
     */
    private var activePlayerIndex = 1

    private var mediaLayout: ViewGroup? = null

    private var vastParser: VastAdParser? = null

    private var startTime: Long? = null

    private var currentIndex = 0

    private var adSizeKey: String = ""

    var isLoaded = false

    private var isAutoPlay = false

    private var isStarted = false

    private var isFullScreen = false

    private var isError = false

    /**
     * prepareAllViews fills and shows the views only while this is true; clearAllData sets it to
     * true.
     */
    private var isVideoReadyAfter5Min = false

    private var isLoadingDone = false

    /**
     * Video preparation runs only when the ad is a native video and the caller says the media file
     * has been downloaded. The view filling and callback steps are gated separately by
     * isVideoReadyAfter5Min, so a call can do either part, both or neither.
     */
    fun prepareAllViews(callAfterDownloadMediaFile: Boolean) {
        var msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": inside preparedAllViewsForRender", "message")
        if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
        // Both lookups search adContainer by tag; while adContainer is null, both fields end up
        // null. The CTA-tagged view is kept in textView, not ctaView.
        titleView = adContainer?.findViewWithTag("NativeTitle")
        textView = adContainer?.findViewWithTag("NativeCTA")
        msg = "${adView.getAdId()} preparedAllViewsForRender callAfterDownloadMediaFile value: $callAfterDownloadMediaFile isNativeVideoReadyToShowAfter5min value is: $isVideoReadyAfter5Min${isNativeVideoAd()}"
        if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
        if(isNativeVideoAd() && callAfterDownloadMediaFile) {
            msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), " preparedAllViewsForRender start preparing video", "message")
            if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
            prepareNativeVideoAd()
        }
        if(isVideoReadyAfter5Min) {
            msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), " inside isNativeVideoReadyToShowAfter5min setting all views", "message")
            if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
            loadAllMediaInView()
            updateTitle()
            populateAdData()
            updateDescription()
            updateAdditionalViews()
            // A failure while registering the impression is only logged, so the callback and CTA
            // steps below still run.
            try {
                val clickViews = ArrayList<View>()
                textView?.let { clickViews.add(it) }
                registerImpression(adContainer, clickViews)
            } catch (e: Exception) {
                val errorMsg = StackTraceStringHelper.appendStackTrace(Utility, e, StringBuilder().append(adView.getAdId()), "message")
                if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e("merc",errorMsg)
            }

            msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": handleCallbacks : call from preparedAllViewsForRender", "message")
            if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
            // Callback choice: a visible ad view gets onAdRefresh. A hidden video ad with no main
            // image that is not full screen gets no callback yet. Any other case gets
            // onAdPrepared. For example, a hidden image ad with mainImageUrl set goes to
            // onAdPrepared.
            if (adView.isVisible) {
                msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": onAdrefreshLoadAdCalled : call from handleCallbacks", "message")
                if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
                // The video state is reset only once per cache request, because the flag is
                // cleared right after.
                if(cacheAdRequested){
                    resetVideoState()
                    cacheAdRequested = false
                }
                nativeAdCallback?.onAdRefresh()
            }else if(nativeAd?.mainImageUrl.isNullOrEmpty() && isNativeVideoAd() && !isFullScreen) {
                msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": Callback not giving as wait for Vast Success ad main image not in response", "message")
                if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
            } else {
                msg = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": handleCallbacks : Giving onAdPreparedCallBack callback to publisher", "message")
                if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",msg)
                nativeAdCallback?.onAdPrepared()
            }
            // Only non-video ads get the CTA button updated; for video ads the CTA-tagged view is
            // hidden.
            if (!isNativeVideoAd()) {
                updateCtaButton()
            } else {
                textView?.visibility = View.GONE
            }
        }
    }

    /**
     * An empty dimension sets an error but does not stop the method, because the height comes from
     * dynamicSize, not from the argument. "300x250" gives "250". "300" sets a format error and
     * gives "".
     */
    fun getDisplayAdHeight(dimension: String): String {
        if (dimension == "") {
            setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Wrong Ad size received for dynamic display")
        }
        return if (dynamicSize != null) {
            val size = dynamicSize!!.split("x")
            if (size.size >= 2) {
                size[1]
            } else {
                setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size format is incorrect")
                ""
            }
        } else {
            setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size is null")
            ""
        }

    }

    private var adWidth = 0

    private var clicked = false

    /**
     * The players and the timer are stopped before their fields are nulled, so playback and
     * refresh callbacks end. The container is also detached from adContainer2 before adContainer
     * is set to null.
     */
    internal fun clearAllData() {
        if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc","Inside ClearAllData() Native ad renderer class")
        primaryVideoView?.release(true)
        primaryVideoView = null
        secondaryVideoView?.release(true)
        secondaryVideoView = null
        adTimer?.cancelRefresh()
        adTimer?.let {
            it.timer?.cancel()
            it.callback = null
            it.timer = null
            it.task = null
        }
        adTimer = null
        // adContainer is emptied first, then removed from its parent, and then the parent is
        // emptied as well.
        adContainer?.removeAllViews()
        adContainer2?.removeView(adContainer)
        adContainer2?.removeAllViews()
        clickType = "0"
        isAdRefreshed = false
        adParams2 = emptyMap()
        nativeAd = null
        textView = null
        isVisible = true
        isPaused = true
        attributeMap.clear()
        customLayoutId = -1
        customWidth = -1
        customHeight = -1
        adWidth = 0
        adContainer = null
        dynamicSize = null
        clickUrl2 = null
        brandUrl = null
        impressionSent = false
        adDuration = -1
        isCarousel = false
        clickedUrls = null
        eventMap = null
        mediaLayout = null
        isAutoPlay = true
        titleView = null
        clickable = false
        ctaView = null
        attributeMap.clear()
        clickableViews.clear()
        imageWidth = 320
        imageHeight = 200
        eventMap2.clear()
        clickType = "0"
        vastParser?.release()
        vastParser = null
        isLoaded = false
        isVideoReadyAfter5Min = true
        isError = false
        isStarted = false
        isFullScreen = false
        isLoadingDone = true
        activePlayerIndex = 1
        startTime = null
        currentIndex = 0
        // mediaLayout was already set to null above, so this branch has no further effect.
        if (mediaLayout != null) {
            mediaLayout = null
        }
        adSizeKey = ""
        brandView = null
        ctaView = null
        viewabilityTracked = false
    }

    /**
     * Kotlin's split returns at least one element. A dynamicSize of "320" therefore returns "320",
     * and "320x50" returns "320". A null dynamicSize sets an error and returns "".
     */
    fun getDisplayAdWidth(dimension: String): String {
        if (dimension == "") {
            setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Wrong Ad size received for dynamic display")
        }
        return if (dynamicSize != null) {
            val size = dynamicSize!!.split("x")

            if (size.isNotEmpty()) {
                size[0]
            } else {
                setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size format is incorrect")
                ""
            }
        } else {
            setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size is null")
            ""
        }

    }

    var viewabilityTracked = false

    /**
     * A VAST response with an existing container at ad index 0 has its container dropped first.
     * The callback is moved to PREPARED only if it is not already prepared, and then the loader
     * for the ad type runs.
     */
    fun cacheAndPrepareAd2() {
        AdLogAppender.appendAndLog(adView, StringBuilder(), ": NativeAd: cacheAndPrepareAd() called ")

        if (nativeAdCallback?.getResponseType() == "VAST" && adContainer != null) {
            if (adView.getAdIndex() == 0) {
                adContainer = null
            }
        }
        isFullScreen = false
        carouselAdReady = null
        if (nativeAdCallback?.isPrepared() == false) {
            nativeAdCallback?.setAdState(JioAdView.AdState.PREPARED)
            nativeAdCallback?.notifyStateChanged()
        }
        if (adView.getAdType() == JioAdView.AD_TYPE.INFEED) {
            AdLogger.log("${adView.getAdId()}: NativeAd: Ad-type is INFEED")
            loadInfeedAd()
        } else if (adView.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM) {
            AdLogger.log("${adView.getAdId()}: NativeAd: Ad-type is CONTENT_STREAM")
            loadContentStreamAd()
        } else if (adView.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            AdLogger.log("${adView.getAdId()}: NativeAd: Ad-type is DYNAMIC_DISPLAY")
            loadDynamicDisplayAd()
        } else if (adView.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
            try {
                AdLogger.log("${adView.getAdId()}: NativeAd: Ad-type is CUSTOM_NATIVE")
                AdLogger.log("${adView.getAdId()}: Loading Custom Native Ad")
                // The custom layout is inflated again when the ad view is hidden, when the
                // controller's ad data reports a changed layout, or when there is no container
                // yet. This branch needs adController to be an AdController2. Any exception here,
                // including from that cast or from inflation, is reported as a rendition error.
                if (!adView.isVisible || (adController as AdController2).adData.isLayoutChanged || adContainer == null) {
                    inflateCustomNativeLayout()
                }
                loadCustomNativeAd()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setJioAdError2(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                    "NativeAdView cacheAndPrepareAd() catch ${e.message}"
                )
            }
        } else if (adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
            AdLogger.log("${adView.getAdId()}: NativeAd: Ad-type is INTERSTITIAL")
            AdLogger.log("${adView.getAdId()}: Loading INTERSTITIAL Ad")
            loadInterstitialAd()
        } else {
            setJioAdError2(JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE, "Wrong ad type is passed")
        }
    }

    /**
     * Each viewable-impression URL is fired once and then recorded in eventMap. While eventMap is
     * null, nothing is recorded, so each call fires every URL again. Any exception, such as one
     * from reading the URL list, stops the loop and is only printed.
     */
    internal fun fireViewableImpressionTracker() {
        try {
            val message = "${adView.getAdId()}: Inside fireViewableImpressionTracker() check for viewable registered or not"
            if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",message)
            val viewableImpressionArray = nativeAd?.viewableImpressionUrls
            if (viewableImpressionArray != null && viewableImpressionArray.length() > 0) {
                for (i in 0 until viewableImpressionArray.length()) {
                    val currentViewableImpressionUrl = viewableImpressionArray.getString(i)
                    val eventCounter = eventMap
                    if (eventCounter?.containsKey(currentViewableImpressionUrl) != true) {
                        eventCounter?.put(currentViewableImpressionUrl, true)
                        fireTrackingEvent(currentViewableImpressionUrl, JioEventTracker.TrackingEvents.EVENT_VIEWABLE_IMPRESSION)
                    } else {
                        if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc","${adView.getAdId()}:viewable impression URL already registered")
                    }
                }
            }
        } catch (e: Exception) {
            Utility.printStacktrace(e)
        }
    }

    /**
     * The carousel's RecyclerView is released and detached, and the bitmaps of its items are
     * recycled and nulled. The carouselView reference itself is kept.
     */
    fun releaseCarouselResources() {
        carouselContainer?.removeAllViews()
        carouselContainer = null
        carouselReady = false
        carouselView?.let { carousel ->
            carousel.recyclerView?.let { RecyclerViewHelper.release(it) }
            carousel.recyclerView = null
            carousel.adapter = null
            for (item in carousel.carouselData.items) {
                item.bitmap?.recycle()
                item.bitmap = null
            }
        }
    }

    internal fun getBrandUrl(): String? = brandUrl

    internal fun getCTAFallbackUrl(): String? = ctaFallbackUrl

    /**
     * Trimmed URLs are checked in the order brand, click, then CTA fallback, and the first
     * non-empty one wins. For example, brand " " with click "a" returns "a"; if all three are
     * blank or null, the result is null.
     */
    internal fun getClickUrl(): String? {
        val adClickUrl = clickUrl?.trim()
        val fallbackClickUrl = ctaFallbackUrl?.trim()
        val brandClickUrl = brandUrl?.trim()
        return when {
            !brandClickUrl.isNullOrEmpty() -> brandClickUrl
            !adClickUrl.isNullOrEmpty() -> adClickUrl
            !fallbackClickUrl.isNullOrEmpty() -> fallbackClickUrl
            else -> null
        }
    }

    /**
     * Returns the backing list itself, which clearAllData empties.
     */
    fun getClickViewList(): List<View> = clickableViews

    fun getContainerView() = adContainer

    fun getIJioAdView() = adView

    internal fun getJioVideoView() = primaryVideoView

    internal fun getJioVideoViewSecond() = secondaryVideoView

    internal fun getMediaLayout() = mediaLayout
}
