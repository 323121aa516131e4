/*
 * Renders a native ad into a container view and drives its lifecycle: building the interstitial
 * layout, pausing and resuming video playback and refresh, and reading custom sizes and images
 * from the ad view. The setters supply the ad view context, containers, click views, video
 * players, media layout and URLs before the preparation and resume methods read them. adView is
 * lateinit, so setIJioAdView must run before any method that reads adView.adId. pause and resume
 * form a pair. For video ads, pause stops both players, the refresh timer and every pending
 * handler callback. resume restarts players or the timer and reposts refreshRunnable on the
 * handler.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.instream.audio.ExceptionMessageBuilder
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdRefreshManager
import com.galsavik.jioads.util.ThreadHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.videomodule.VideoPlayer
import org.json.JSONException

/**
 * The error path in prepareInterstitialNativeAdWithHandler casts adController to AdController2 to
 * read the CDN log info and session id from its controller.
 */
class NativeAdViewRenderer(
    private val controller: AdController,
    private val context: Context,
    private val adController: AdEventListener
) {

    private var nativeAd: NativeAdResponse? = null

    /**
     * Set only through setIJioAdView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adView: AdViewContext

    /**
     * Assigned by setClickViewList.
     */
    private lateinit var clickableViews: List<View>

    private var iconLayout: FrameLayout? = null

    private var mediaLayout: ViewGroup? = null

    private var hasVideoAd: Boolean = false

    private var vastParser: VastAdParser? = null

    private var primaryVideoView: VideoPlayer? = null

    /**
     * Selects which player playAgainFromPublisher restarts: 1 is the primary, 2 the secondary, and
     * any other value, including the initial 0, restarts neither.
     */
    private var activePlayerIndex: Int = 0

    /**
     * Posted on handler by resume with a delay of refreshInterval seconds and removed by pause.
     */
    private var refreshRunnable: Runnable? = null

    private var handler: Handler? = null

    private var secondaryVideoView: VideoPlayer? = null

    private var adWidth: Int = 0

    // Refresh delay in seconds
    private var refreshInterval: Int = 0

    private var isLoadingDone = false

    private var isNativeDynamicLowerThen100 = false

    private var orientationType: JioAdView.ORIENTATION_TYPE? = null

    private var dynamicSize: String? = null

    private var isVisible: Boolean = false

    /**
     * Filled with the width and height read from adView.extras at key 6; a width of -1 selects the
     * default layout.
     */
    private var customWidth = 0

    private var customHeight = 0

    /**
     * Created on first access only.
     */
    val mapValue: HashMap<Any?, Any?> by lazy { HashMap() }

    private var adContainer: ViewGroup? = null

    /**
     * resume checks this container both to reload the video view and to test on-screen visibility
     * before starting refresh.
     */
    private var adContainer2: ViewGroup? = null

    private var nativeAdCallback: NativeAdCallback? = null

    /**
     * When false, resume resumes the players directly; when true, it resumes the refresh timer
     * instead, and only if a player is active.
     */
    private var autoRefreshStarted = false

    private var brandUrl: String? = null

    private var adTimer: NativeAdRefreshManager? = null

    private var interstitialActivity: InterstitialActivity? = null

    private var ctaFallbackUrl: String? = null

    private var titleView: TextView? = null

    private var textView: TextView? = null


    /**
     * Does nothing for non-video ads, so their handler callbacks stay queued.
     */
    internal fun pause() {

        if (isNativeVideoAd()) {
            val message = adView.adId + ": Pause called from NativeAdViewRenderer class"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            primaryVideoView?.pausePlayback(true)
            secondaryVideoView?.pausePlayback(true)
            adTimer?.pauseRefresh()
            refreshRunnable?.let {
                // The null token below clears all remaining callbacks and messages on this
                // handler, including any still pending after refreshRunnable is removed.
                handler?.removeCallbacks(it)
            }
            // Remove all pending callbacks and messages of the handler
            handler?.removeCallbacksAndMessages(null)
        }
    }


    internal fun resume() {

        val shouldResumeAd: Boolean = !autoRefreshStarted
        val adVisibility = isNativeVideoAd()

        if(adVisibility) {
            if (shouldResumeAd) {
                run {
                    primaryVideoView?.resumePlayback(true)
                    secondaryVideoView?.resumePlayback(true)
                }
            } else {
                // A null player counts as inactive because null == true is false.
                val isPrimaryActive = primaryVideoView?.isActive == true
                val isSecondaryActive = secondaryVideoView?.isActive == true
                val isEitherActive = isPrimaryActive || isSecondaryActive

                if (isEitherActive) {
                    adTimer?.let {
                        // The paused flag is cleared before resumeRefresh is called.
                        if (it.isPaused) {
                            it.isPaused = false
                        }
                        it.resumeRefresh()
                    }
                }
            }
        }
        // This runs for every ad type. For example, a refreshInterval of 30 posts the runnable
        // 30_000 ms later.
        handler?.let {
            refreshRunnable?.let { runnable ->
                it.postDelayed(runnable, refreshInterval * 1_000L)
            }
        }

        if (isNativeVideoAd()) {
            nativeAdCallback?.let { callback ->
                if (!callback.isActive()) {
                    // When the callback is inactive and a second container exists, the video view
                    // is reloaded and resume returns early, skipping the impression and refresh
                    // steps below.
                    if (adContainer2 != null) {
                        val message = adView.adId + ": Resume call from OnResume()"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                        handleVideoViewLoad()
                        return
                    }
                }
            }
        }

        if (!isNativeVideoAd()) {
            // Non-video ads fire an impression on every resume before the visibility check.
            fireImpression(true)

            if (!isNativeVideoAd()) {
                adContainer2?.let {
                    adContainer2?.let {
                        // check view in viewport and start refresh
                        if (Utility.checkVisibility(it, 5)) {
                            val message = adView.adId + ": native ad starting refresh handler after view visibility"
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", message)
                            }
                            nativeAdCallback?.startRefresh()
                        }
                    }
                }
            }
        }
    }

    fun setContainerView(containerView: ViewGroup?) {
        adContainer = containerView
    }

    internal fun setNativeDynamicLowerThen100(isEnabled: Boolean) {
        isNativeDynamicLowerThen100 = isEnabled
    }

    fun setClickViewList(views: List<View>) {
        clickableViews = views
    }

    /**
     * Builds the interstitial view in order: pick the container, read the custom size, find the
     * tagged child views, fill the title, data, CTA and description, render, then register the
     * impression and load media. Any exception is reported as a rendition error and logged to the
     * CDN.
     */
    internal fun prepareInterstitialNativeAdWithHandler() {
        val startMessage = adView.adId + ": NativeAd: prepareInterstitialNativeAd() called "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", startMessage)
        }

        try {
            // When the ad view is not visible, a fresh RelativeLayout replaces any container set
            // earlier.
            if(!adView.isVisible) {
                adContainer = RelativeLayout(context)
            }
            // A UNIFIED_AD registers its impression with no click views and skips the layout. One
            // second later, onRenditionErrorAlt runs on the main looper.
            if (nativeAd != null && nativeAd!!.adType != null && nativeAd!!.adType!!.equals(
                    "UNIFIED_AD",
                    ignoreCase = true
                )
            ) {
                registerImpression(adContainer, null)
                Handler(Looper.getMainLooper()).postDelayed({ onRenditionErrorAlt(this) }, 1000L)
                return
            }


            val list = adView.extras
            if (list != null) {
                // The extras entry is expected to be an Int array holding width then height. Any
                // exception here reaches the outer catch and is reported as a rendition error.
                val sizeValue = list.getValue(6) as Array<Int>
                customWidth = sizeValue[0]
                customHeight = sizeValue[1]
            }

            // A width of -1 means no custom size was passed, so the default layout is used
            if (customWidth == -1) {
                // A missing container is created first, then replaced by the result of
                // createLayout.
                if (adContainer == null) {
                    adContainer = RelativeLayout(context)
                }
                adContainer = createLayout()
            } else {
                val message = adView.adId + ": using custom container for Interstitial"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                setCustomContainer()
            }

            // Child views are found by tag. A missing tag yields null, and later steps on that
            // view are skipped through safe calls.
            titleView = adContainer?.findViewWithTag<TextView>("NativeTitle")
            textView = adContainer?.findViewWithTag<TextView>("NativeCTA")

            // The previous media and icon layouts are emptied before the fields are rebound, so
            // children from an earlier preparation do not remain.
            mediaLayout?.removeAllViews()
            iconLayout?.removeAllViews()

            mediaLayout = adContainer?.findViewWithTag<ViewGroup>("NativeMediaLayout")
            iconLayout = adContainer?.findViewWithTag<FrameLayout>("NativeIconLayout")

            updateTitle()

            populateAdData()

            // Video ads hide the CTA text view instead of filling it.
            if (!isNativeVideoAd()){
                updateCtaButton()
            }else{
                textView?.visibility = View.GONE
            }

            updateDescription()

            val loadImage = renderNativeLayout()

            val resultMessage = adView.adId + ": Inside prepareInterstitialNativeAdWithHandler, a Value an isSucceed is:  " + loadImage
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", resultMessage)
            }
            // When rendering fails, no impression is registered and no media is loaded.
            if (!loadImage) return

            finishPreparation()
            try {
                // The click list holds at most one view: the CTA text view, when it was found.
                val clickView = mutableListOf<View>()

                textView?.let {
                    clickView.add(it)
                }

                registerImpression(adContainer, clickView)
            } catch (ex: Exception) {
                val message = adView.adId + Utility.printStacktrace(ex)
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }
            }

            // Media loads only when a container exists, and the media layout is made visible
            // afterwards.
            if (adContainer != null) {
                loadAllMediaInView()
                mediaLayout?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val error = "NativeAdView showDynamicDisplayAd catch " + e.message
            val errorType = JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
            setJioAdError2(errorType, error)


            // A destroyed ad view passes a null context to the error logger.
            val dummyContext = if (adView.adState !== JioAdView.AdState.DESTROYED) {
                adView.context
            } else {
                null
            }
            Utility.logError(
                dummyContext,
                adView.adId,
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.buildExceptionMessage(e, StringBuilder("exception:")),
                (adController as AdController2).controller.getCdnLogInfo(), "prepareInterstitialNativeAdWithHandler",
                (adController as AdController2).controller.getSessionId()
                        , adView.vastXml, errorType.errorCode, false
            )
        }
    }

    internal fun prepareViews() {
        val message = adView.adId + ": Preparing containerView inside prepareViews"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        ThreadHelper.runOnMainThread(PrepareViewsTask(this))
    }

    /**
     * Returns the image URL stored in the response JSON under the custom size key. For example, a
     * custom image size of [300, 250] gives the key "300x250". It returns null when the key is
     * absent, the JSON is missing, or reading fails.
     */
    fun getCustomImage2(): String? {
        var value: String? = null
        try {
            val sizeMessage = adView.adId + ": value of customImageSize: " + getCustomImageSize()
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", sizeMessage)
            }
            val obj = nativeAd?.responseJson
            val key = getCustomImageSize()[0].toString() + "x" + getCustomImageSize()[1]
            if (obj != null) {
                // A missing key leaves value null, and no error is raised.
                if (obj.has(key)) {
                    try {
                        value = obj.getString(key)
                    } catch (e: JSONException) {
                        val message = adView.adId + ": " + e.printStackTrace()
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.e("merc", message)
                        }
                    }
                }
            } else if (!isNativeVideoAd()) {
                // The publisher's layout expects a custom image, so its absence is an error
                if (adContainer?.findViewWithTag<ViewGroup>("NativeCustomImageLayout") != null) {
                    // This error is raised only when there is no response JSON, the ad is not a
                    // video ad, and the layout contains a NativeCustomImageLayout.
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY,
                        "Custom image is not available"
                    )
                } else {
                    val message = adView.adId + ": Custom image is not available"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the caller sees null.
            val message = adView.adId + ": Error in getCustomImage(): " + Utility.printStacktrace(
                e
            )
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
        return value
    }

    internal fun playAgainFromPublisher(isCalledByPublisher: Boolean) {
        // The restart goes only to the player chosen by activePlayerIndex.
        if (activePlayerIndex == 1) {
            primaryVideoView?.restartPlayback()
        } else if (activePlayerIndex == 2) {
            secondaryVideoView?.restartPlayback()
        }
    }

    fun setIJioAdView( jioAdView:AdViewContext) {
        adView = jioAdView
    }

    /**
     * Splits adView.contentUrl on "x" and returns the first part; for example, "320x50" gives
     * "320". A null or empty value gives "".
     */
    fun getCustomWidth(): String {
        val bannerArea = adView.contentUrl
        return if (bannerArea.isNullOrEmpty()) {
            val message = adView.adId + ": Maximum Custom Size is not passed"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            ""
        } else {
            adView.contentUrl.toString().split("x").toTypedArray()[0]
        }
    }

    /**
     * Returns the part after the first "x" in adView.contentUrl; for example, "320x50" gives "50".
     * A null or empty value gives "".
     */
    fun getCustomHeight(): String {
        val bannerArea = adView.contentUrl

        return if (bannerArea.isNullOrEmpty()) {
            val message = adView.adId + ": Maximum Custom Size is not passed"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            ""
        } else {
            adView.contentUrl.toString().split("x").toTypedArray()[1]
        }
    }

    internal fun setJioVideoView(view: VideoPlayer?) {
        this.primaryVideoView = view
    }

    internal fun setJioVideoViewSecond(view: VideoPlayer?) {
        this.secondaryVideoView = view
    }

    internal fun setMediaLayout(mediaLayout: ViewGroup?) {
        this.mediaLayout = mediaLayout
    }

    /**
     * Resets isLoadingDone to false and changes nothing else.
     */
    fun setBooleanVariableValue() {
        isLoadingDone = false
    }

    internal fun setBrandUrl(brandUrl: String?) {
        this.brandUrl = brandUrl
    }

    /**
     * Stores the activity reference in interstitialActivity.
     */
    internal fun setCloseAfter(interstitialActivity: InterstitialActivity) {
        this.interstitialActivity = interstitialActivity
    }

    internal fun setCTAFallbackUrl(ctaFallbackUrl: String?) {
        this.ctaFallbackUrl = ctaFallbackUrl
    }
}
