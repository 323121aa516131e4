/*
 * Renders one native ad response into Android views and reports its lifecycle to the controller
 * and to a NativeAdCallback listener. cacheAndPrepareAd collects the image URLs for the ad type
 * and downloads them. MediaDownloadCallback hands the bytes to onMediaDownloaded, which calls
 * prepareAd. prepareAd builds the layout on the main thread, fills in texts, CTA and images,
 * registers clicks and reports onAdPrepared. loadNativeAd then attaches that layout to the
 * publisher's container, fires the impression trackers once, reports render and may start a
 * refresh timer; clicks travel through handleNativeAdClick and NativeAdClickListener back to
 * onNativeAdClicked. Every step works on shared mutable fields, errors go out through
 * ViewCallbacks unless the ad is destroyed, and onDestroy clears views and data in that order.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.AdCallbackHandler
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.SingleAppendHelper
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.carousel.view.CarouselView
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.common.SpinResponseItem
import com.galsavik.jioads.common.AdPrepareCallback
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdEventListenerImpl
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jioads.native_.NativeImageHolder
import com.galsavik.jioads.native_.NativeImageLoader
import com.galsavik.jioads.native_.NativeImageView
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdRefreshManager
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.CacheEntry
import com.galsavik.jioads.utils.Constants
import com.galsavik.jioads.utils.ResultCallback
import com.galsavik.jioads.R
import com.galsavik.jioads.utils.MediaDownloader
import com.galsavik.jioads.videomodule.VideoPlayer
import com.galsavik.jioads.videomodule.utility.DeviceUtils
import layouts.InterstitialLayoutIds
import layouts.ItemLayout
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

/**
 * One renderer per ad response. responseAdData is the raw response text that isNativeVideoAd
 * searches for VAST markup, and rHeaders are copied into mapValue. With a null nativeAd every
 * response field read below is null, so texts stay hidden and no image URL is collected.
 */
class NativeAdViewRenderer(
    jioAdCallback: AdController,
    nativeAd: NativeAdResponse?,
    iJioAdView: AdViewContext,
    rHeaders: Map<String, String>,
    iJioAdViewController: AdEventListener,
    responseAdData: String,
    refreshRate: Int
) {
    /**
     * Set by processImpressionNotification; fireImpression checks it so the impression trackers
     * are processed once per render, and clearAllData resets it.
     */
    private var impressionSent = false
    private var carouselAdReady: Boolean? = null
    private var isClickable = false
    private var carouselView: CarouselView? = null
    private var isLoaded = false
    private var clickUrl: String? = null
    private var mediaLayout: ViewGroup? = null
    private var brandUrl: String? = null
    private var iconLayout: FrameLayout? = null
    private var ctaUrl: String? = null
    private var ctaView: TextView? = null
    private var carouselItemsArray: JSONArray? = null
    private var isAdRefreshed: Boolean = false
    private var ctaFallbackUrl: String? = null
    /**
     * Working click URL: the response click URL, or its fallback when that is null or empty. Set
     * by getNativeClickUrl and registerClickListeners; click listeners are attached only when it
     * is non-empty.
     */
    private var clickUrl2: String? = null
    private var primaryVideoView: VideoPlayer? = null
    private var secondaryVideoView: VideoPlayer? = null
    private var vastParser: VastAdParser? = null
    private var handler: Handler? = null
    private var refreshRunnable: Runnable? = null
    private var isLooping = false
    private var retryCount = 0
    private var isMuted = false
    private var elapsedTime: Long = 0L
    private var orientationType: JioAdView.ORIENTATION_TYPE? = null
    private var isFullScreen = false
    private var hasVideoAd = false
    private var titleView: TextView? = null
    private var hasSentVASTImpression = false
    private var ctaVisible = false
    private var isStarted = false
    private var isError = false
    /**
     * Set when the first render starts the refresh timer. It stops handleAdRenderCallback from
     * starting a second timer and makes resume resume that timer instead of restarting video
     * playback.
     */
    private var autoRefreshStarted = false
    private var iconContainer: ViewGroup? = null
    private var carouselContainer: ViewGroup? = null
    private var currentIndex: Int = 0
    private var brandView: TextView? = null
    private var descriptionView: TextView? = null
    /**
     * Root of the ad's layout, built by setCustomContainer; prepareAd finds the named child views
     * inside it by tag, and loadNativeAd moves it into adContainer2.
     */
    private var adContainer: ViewGroup? = null
    private var adTitle: String? = null
    /**
     * Refresh timer built by startRefreshTimer; pause and resume pause and resume it for video
     * ads, and clearAllData cancels it and drops its callback.
     */
    private var adTimer: NativeAdRefreshManager? = null
    private var carouselReady = false
    private var clearMediaOnEmpty2: Boolean = false
    /**
     * Publisher's container given to loadNativeAd; the ad layout is placed inside it, its width
     * and height go out with each click, and impressions check its visibility.
     */
    private var adContainer2: ViewGroup? = null
    /**
     * Set through initNativeViewListener. Every call on it is null-safe, so prepared, render,
     * state and refresh events raised before it is set are dropped.
     */
    private var nativeAdCallback: NativeAdCallback? = null
    /**
     * Copied from the ad view by cacheAndPrepareAd as a "<width>x<height>" string; read by the
     * display size getters, the font rules for titles and descriptions, and the icon padding rule.
     */
    private var dynamicSize: String? = null
    private var isLoadingDone = false
    private var adDescription: String? = null
    private var interstitialActivity: InterstitialActivity? = null
    private var isAutoPlay2 = false
    private var customImageContainer: ViewGroup? = null
    private var isCarousel = false
    /**
     * Set when a custom native ad's response has no custom image map and the layout isn't built
     * yet; prepareAd reads and resets it, then fails the ad if the built layout has a custom image
     * slot.
     */
    private var customImageMissing = false

    private var clearMediaOnEmpty = true
    private var isAutoPlay = true
    /**
     * Image holders by download key ("iconByteArray", "mainImageByteArray",
     * "mediumImageByteArray", "customImageByteArray"), filled by initImageHolders and walked by
     * loadAllMediaInView.
     */
    private var attributeMap = HashMap<String, NativeImageHolder>()
    /**
     * For each key in attributeMap: a new ImageView for a static image, or the target layout
     * itself for a gif.
     */
    private val viewMap = HashMap<String, View>()
    private var adDuration: Int = -1
    private var customWidth = -1
    private var customHeight = -1
    private var previousIndex = -1
    private var isEnabled = true
    private var clickableViews: List<View> = ArrayList()
    /**
     * Decode target size. init replaces both with getDisplaySize, whose last fallback is these
     * same fields, so 320x200 stays unless a dynamic display or custom image size is given.
     */
    private var imageWidth = 320
    private var imageHeight = 200
    private val adAssetMap = LinkedHashMap<String, Any>()
    private var adSizeKey: String = ""
    /**
     * A string code. In updateCtaButton "2" hides the CTA and returns, and "3" hides it before the
     * other checks run; handleNativeAdClick sends it as an int, with 0 when it is not numeric.
     */
    private var clickType: String = "0"
    /**
     * Downloaded image entries by key, set by onMediaDownloaded; it stays empty for carousel-only
     * or video-only ads, which skip the download.
     */
    private var adParams: Map<String, CacheEntry> = HashMap()
    /**
     * Created on first use; prepareAd and loadNativeAd post their view work through it, so that
     * work runs on the main looper.
     */
    private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private var adIndex: Int = 3000
    /**
     * Selects the player resetVideoState releases: 1 the primary, 2 the secondary. clearAllData
     * sets it back to 1.
     */
    private var activePlayerIndex = 1
    private var startTime: Long? = -1L
    private val maxRetries = 5
    /**
     * In loadAllMediaInView, a gif is added with MATCH_PARENT width while this is true and with
     * WRAP_CONTENT once it is false. A dynamic display icon outside the four larger sizes sets it
     * false there.
     */
    private var isPaused: Boolean = true
    private var isFirstPlay = true
    private var shouldRefresh = true
    private var adPosition: String = ""
    private var carouselIndex = -1

    /**
     * The ad view this renderer draws for. Its adState is checked at the start of each posted
     * step, so an ad destroyed in the meantime is left untouched.
     */
    private var adView: AdViewContext
    private var adParams2: Map<String, String>
    /**
     * Raw response text; only isNativeVideoAd reads it, looking for VAST tags.
     */
    private var adKey: String
    private var clickedUrls: HashMap<String, Long>
    /**
     * Tracker URLs already fired. Impression and viewable impression trackers share it, so a URL
     * in both lists fires only for whichever list is processed first.
     */
    private var eventMap: HashMap<String, Boolean>
    private var nativeAd: NativeAdResponse?
    private val adController: AdEventListener
    private val controller: AdController
    /**
     * The ad view's context at construction. With null, fireTrackingEvent only logs and
     * createLayout returns null.
     */
    private val context: Context?
    private val refreshRate: Int
    private val viewCallbacks: ViewCallbacks
    private val mapValue = HashMap<String, String>()
    /**
     * -1 means no publisher layout. setCustomContainer then uses a plain RelativeLayout, and
     * updateCtaButton applies the response's CTA colours only in that case.
     */
    private var customLayoutId = -1

    /**
     * clearAllData runs after all the field initialisers above, so fields it sets to values other
     * than their declared ones (isLoadingDone true, startTime null) start from the cleared values.
     */
    init {
        clearAllData()
        this.adView = iJioAdView
        this.adParams2 = rHeaders
        this.adKey = responseAdData
        // The header map is emptied before the copy, so only this response's headers remain in it.
        getMapValue().clear()
        getMapValue().putAll(adParams2)

        // A null duration is stored as -1, the same value clearAllData uses.
        adDuration = iJioAdView.duration ?: -1

        clickedUrls = HashMap()
        eventMap = HashMap()

        // Stays -1 if reading the ad view throws. Otherwise it is the ad view's refreshInterval,
        // or, when that is null, the tablet or phone item layout for the device.
        var itemLayout = -1
        try {
            // Fall back to the default item layout for the device class
            itemLayout = iJioAdView.refreshInterval ?: run {
                val adContext = iJioAdView.context
                if (adContext != null && DeviceUtils.isTablet(adContext))
                    ItemLayout.tablet
                else
                    ItemLayout.phone
            }
        } catch (e: Exception) {
            AdLogger.logError("Exception occurred while fetching item layout ${e}")
        }
        carouselIndex = itemLayout

        this.nativeAd = nativeAd
        this.adController = iJioAdViewController
        this.controller = jioAdCallback
        this.context = iJioAdView.context
        this.refreshRate = refreshRate
        // getDisplaySize reads adView, so these two lines must stay after it is assigned. The
        // second call sees the new width but only its height is used.
        imageWidth = getDisplaySize()[0]
        imageHeight = getDisplaySize()[1]
        AdLogger.logInfo("${iJioAdView.adId}: NativeAdViewRenderer inside init refreshRate value: $refreshRate")

        // Built last, once adView and the controllers are set, because notifyAdError reports
        // through it.
        viewCallbacks = ViewCallbacks(iJioAdView, this, jioAdCallback, iJioAdViewController)
    }

    /**
     * Marks the ad as interacted before the controller hears of the click. The controller must be
     * an AdCallbackHandler, or the casts throw.
     */
    private fun adClicked() {
        (controller as AdCallbackHandler).updateAdState(JioAdView.AdState.INTERACTED)
        val message = "${adView.adId}: Callback onAdClick()"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        (controller as AdCallbackHandler).onAdClick()
    }

    /**
     * Collects the image URLs under fixed keys, then takes one of four outcomes. It fails when
     * there is no URL and the ad is neither carousel nor video. It fails for a media type other
     * than image, all or video. A carousel-only or video-only ad goes straight to prepareAd.
     * Otherwise a download starts, and its result comes back through MediaDownloadCallback.
     */
    private fun cacheAndPrepareAdIfMediaCachingTrue() {
        val startMessage = "${adView.adId}: inside cacheAndPrepareAdIfMediaCachingTrue "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", startMessage)
        }
        val mediaUrls = HashMap<String, String?>()
        var customImageUrl: String? = null

        // The icon is collected for every ad type.
        val iconUrl = nativeAd?.iconUrl
        if (!TextUtils.isEmpty(iconUrl)) {
            mediaUrls["iconByteArray"] = iconUrl
            val message = "${adView.adId}: Icon image Url: $iconUrl"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
        }

        val mainImageUrl = nativeAd?.mainImageUrl
        // Main and medium images are skipped for in-feed ads. An in-feed ad with only a main image
        // URL therefore ends with an empty map and, unless it is a carousel or video ad, fails
        // with ERROR_MEDIA_FILES_EMPTY.
        if (!TextUtils.isEmpty(mainImageUrl) && adView.adType != JioAdView.AD_TYPE.INFEED) {
            mediaUrls["mainImageByteArray"] = mainImageUrl
            val message = "${adView.adId}: Main image Url: $mainImageUrl"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
        }

        val mediumImageUrl = nativeAd?.mediumImageUrl
        if (!TextUtils.isEmpty(mediumImageUrl) && adView.adType != JioAdView.AD_TYPE.INFEED) {
            mediaUrls["mediumImageByteArray"] = mediumImageUrl
        }

        if (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
            val imageSize = adView.customImageSize
            if (imageSize != null) {
                val customImages = nativeAd?.customImageUrls
                if (customImages != null) {
                    val sizeMessage =
                        "${adView.adId}: Requested Custom Native image sizes :${imageSize[0]}x${imageSize[1]}"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", sizeMessage)
                    }
                    // Custom images are keyed by "<width>x<height>"
                    val sizeKey = "${imageSize[0]}x${imageSize[1]}"
                    // For a requested size of 300x250 only the "300x250" entry is used. If that
                    // entry is absent, no custom image is downloaded and nothing is flagged here.
                    if (customImages.has(sizeKey)) {
                        val availableMessage = " ${adView.adId}: Requested ad size is available in response"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", availableMessage)
                        }
                        try {
                            customImageUrl = customImages.getString(sizeKey)
                        } catch (e: JSONException) {
                            val errorMessage = "${adView.adId}  :${Utility.printStacktrace(e)}"
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.e("merc", errorMessage)
                            }
                        }
                    }
                } else if (!isNativeVideoAd()) {
                    if (adContainer?.findViewWithTag<ViewGroup>("NativeCustomImageLayout") != null) {
                        notifyAdError(
                            JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE,
                            "Custom image is not available in response"
                        )
                    } else {
                        customImageMissing = true
                        val message = "${adView.adId}: Custom image is not available"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    }
                }
            } else {
                val message = "${adView.adId}: CustomNative image size is NULL"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
            }
            if (!TextUtils.isEmpty(customImageUrl)) {
                mediaUrls["customImageByteArray"] = customImageUrl
            }
        }

        // Empty is judged after the type filters, so a carousel or video ad may continue with no
        // image URL.
        if (mediaUrls.isEmpty() && !isCarousel && !isNativeVideoAd()) {
            val message = "${adView.adId} cacheAndPrepareAdIfMediaCachingTrue : All the ad image urls are null test"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            notifyAdError(JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY, "All the ad image urls are null")
        } else {
            // The event listener must be an AdEventListenerImpl for its view controller to be
            // read.
            val mediaType = (adController as AdEventListenerImpl).viewController.mediaType
            if (mediaType != JioAds.MediaType.IMAGE && mediaType != JioAds.MediaType.ALL &&
                mediaType != JioAds.MediaType.VIDEO
            ) {
                val message = "${adView.adId}: Wrong MediaType selected for Native Ad"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }
                notifyAdError(
                    JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE,
                    "Wrong MediaType selected for Native Ad"
                )
            } else if (isCarousel && mediaUrls.isEmpty()) {
                val message = "${adView.adId} Only Carousel Ad available"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                prepareAd()
            } else if (isNativeVideoAd() && mediaUrls.isEmpty()) {
                val message = "${adView.adId} Only native video ad available"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                prepareAd()
            } else {
                val message = "${adView.adId} NativeAd Start download"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                // When there is no context or the ad is destroyed, this only logs, so the ad
                // neither prepares nor fails.
                if (context != null && adView.adState != JioAdView.AdState.DESTROYED) {
                    val viewController = (adController as AdEventListenerImpl).viewController
                    val selectedType = viewController.mediaType
                    val isImageEnabled =
                        selectedType == JioAds.MediaType.IMAGE || selectedType == JioAds.MediaType.ALL
                    // Always asked for images. The image flag is true only for IMAGE or ALL, so it
                    // is false when the selected type is VIDEO; the timeout comes from the view
                    // controller.
                    MediaDownloader(
                        context,
                        mediaUrls,
                        "",
                        JioAds.MediaType.IMAGE,
                        isImageEnabled,
                        "",
                        "",
                        MediaDownloadCallback(this),
                        viewController.mediaTimeout
                    ).startDownload()
                } else {
                    val destroyedMessage =
                        "${adView.adId}: JioAdView state is destroyed so returning from downloadMediaFilesMediaCacheTrue()"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", destroyedMessage)
                    }
                }
            }
        }
    }

    /**
     * Empties and drops the four media and icon layouts but not adContainer; onDestroy follows
     * this with clearAllData, which detaches and drops the root.
     */
    private fun clearAllViews() {
        val message = "${adView.adId}: NativeAd inside clearAllViews"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        carouselContainer?.removeAllViews()
        iconContainer?.removeAllViews()
        mediaLayout?.removeAllViews()
        iconLayout?.removeAllViews()
        mediaLayout = null
        carouselContainer = null
        iconContainer = null
        iconLayout = null
        isLoaded = false
    }

    /**
     * The response headers of this ad; cleared and refilled whenever a new response is set.
     */
    internal fun getMapValue(): HashMap<String, String> = mapValue

    /**
     * Width and height in pixels the ad's images are decoded for: the requested dynamic display
     * size, else the custom image size asked for, else 320x200.
     */
    private fun getDisplaySize(): IntArray {
        // Example: dynamic display with "300x250" gives each trimmed side converted from dp to
        // pixels; a value without "x" falls through to the custom size.
        val size = adView.dynamicSize
        if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && !size.isNullOrEmpty()) {
            val parts = size.split("x")
            if (parts.size >= 2) {
                return intArrayOf(
                    Utility.convertDpToPixel(parts[0].trim().toFloat()),
                    Utility.convertDpToPixel(parts[1].trim().toFloat())
                )
            }
        }
        // The custom size is returned without conversion.
        val customSize = adView.customImageSize
        if (customSize != null && customSize.size >= 2) {
            return intArrayOf(customSize[0], customSize[1])
        }
        return intArrayOf(imageWidth, imageHeight)
    }

    /**
     * Reports the error to the controller, which fails the ad unless it is destroyed.
     */
    private fun notifyAdError(errorType: JioAdError.JioAdErrorType, description: String) {
        val message = "${adView.adId}: NativeAd error $errorType: $description"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.e("merc", message)
        }
        val error = JioAdError.fromType(errorType)
        error.setErrorDescription(description)
        viewCallbacks.onError(error)
    }

    /**
     * Starts preparing the ad: its images are downloaded, then its views are built and filled.
     */
    internal fun cacheAndPrepareAd() {
        // Read here and not in init, so values set on the ad view after construction still apply;
        // the orientation only matters for interstitials.
        customLayoutId = adView.customLayoutId
        dynamicSize = adView.dynamicSize
        if (adView.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
            orientationType = adView.orientation
        }
        cacheAndPrepareAdIfMediaCachingTrue()
    }

    /**
     * Called with the downloaded images (key -> bytes); null when the download failed.
     */
    internal fun onMediaDownloaded(result: Map<String, CacheEntry>?) {
        // A destroyed ad drops the result with nothing reported; a null result fails the ad;
        // otherwise the result replaces adParams before prepareAd reads it through
        // initImageHolders.
        if (adView.adState == JioAdView.AdState.DESTROYED) {
            return
        }
        if (result == null) {
            notifyAdError(JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY, "Native ad images could not be downloaded")
            return
        }
        adParams = result
        prepareAd()
    }

    /**
     * Builds the ad's layout on the main thread, fills its texts and images and registers its
     * clicks; the ad is then reported prepared.
     */
    private fun prepareAd() {
        mainHandler.value.post {
            if (adView.adState == JioAdView.AdState.DESTROYED) {
                return@post
            }
            try {
                // Builds adContainer, or reuses the existing one when there is no custom layout.
                setCustomContainer()
                val container = adContainer
                if (container == null) {
                    notifyAdError(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR, "Native ad layout could not be created")
                    return@post
                }
                // Each lookup is by tag. A publisher layout without, for example, a view tagged
                // NativeTitle leaves that field null, and the matching update step does nothing.
                titleView = container.findViewWithTag("NativeTitle")
                descriptionView = container.findViewWithTag("NativeDescription")
                ctaView = container.findViewWithTag("NativeCTA")
                brandView = container.findViewWithTag("NativeBrand")
                mediaLayout = container.findViewWithTag("NativeMediaLayout")
                // Both icon fields come from the same tagged view; iconLayout is set only when
                // that view is a FrameLayout, and iconContainer takes any ViewGroup.
                iconLayout = container.findViewWithTag<View>("NativeIconLayout") as? FrameLayout
                iconContainer = container.findViewWithTag("NativeIconLayout")
                customImageContainer = container.findViewWithTag("NativeCustomImageLayout")
                // The flag is reset before the check, so the next prepare starts without it
                // whether or not this one fails.
                val missingCustomImage = customImageMissing
                customImageMissing = false
                if (missingCustomImage && customImageContainer != null) {
                    notifyAdError(
                        JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE,
                        "Custom image is not available in response"
                    )
                    return@post
                }
                // getNativeClickUrl also refreshes clickUrl2 and brandUrl. ctaUrl gets the same
                // value, so the two emptiness checks in updateCtaButton see one URL.
                clickUrl = getNativeClickUrl()
                ctaUrl = clickUrl
                brandUrl = nativeAd?.brandUrl
                ctaFallbackUrl = nativeAd?.ctaFallbackUrl
                ctaVisible = true
                // Texts first. populateAdData then reads ctaUrl set above, and updateCtaButton
                // runs before the images. initImageHolders must run before loadAllMediaInView,
                // because it fills the attributeMap and viewMap that the loader walks.
                updateTitle()
                updateDescription()
                brandView?.let { brand ->
                    if (!TextUtils.isEmpty(nativeAd?.brand)) {
                        brand.text = nativeAd?.brand
                        brand.visibility = View.VISIBLE
                    } else {
                        brand.visibility = View.GONE
                    }
                }
                populateAdData()
                updateCtaButton()
                initImageHolders()
                loadAllMediaInView()
                // Only a visible CTA counts as a clickable view. With none, null is passed and
                // registerClickListeners puts listeners on each direct child of the container
                // instead.
                val clickViews = ArrayList<View>()
                ctaView?.let { if (it.visibility == View.VISIBLE) clickViews.add(it) }
                registerImpression(container, if (clickViews.isEmpty()) null else clickViews)
                isLoadingDone = true
                nativeAdCallback?.onAdPrepared()
            } catch (e: Exception) {
                notifyAdError(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                    "NativeAdView prepareAd catch ${e.message}"
                )
            }
        }
    }

    /**
     * One image holder per downloaded image, under the same key as its bytes. A static image gets
     * an ImageView of its own that loadAllMediaInView places in the layout; a gif is drawn into
     * the layout's container directly.
     */
    private fun initImageHolders() {
        // Cleared first, so keys from an earlier render don't linger. Each holder is sized
        // imageWidth by imageHeight.
        attributeMap.clear()
        viewMap.clear()
        for (key in adParams.keys) {
            val holder = NativeImageHolder(imageWidth, imageHeight, null, false)
            val data = adParams[key]?.data
            if (data is ByteArray) {
                holder.imageByteArray = data
            }
            // "mediumImageByteArray" and unknown keys have no target. As a gif they are skipped;
            // as a static image they get an ImageView, but loadAllMediaInView has no branch that
            // places them.
            val target: ViewGroup? = when (key) {
                "iconByteArray" -> if (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) iconContainer else iconLayout
                "mainImageByteArray" -> mediaLayout
                "customImageByteArray" -> customImageContainer
                else -> null
            }
            if (holder.isGif) {
                // A gif without a target layout is skipped before its holder is stored, so it
                // never reaches loadAllMediaInView.
                if (target == null) continue
                viewMap[key] = target
            } else {
                viewMap[key] = ImageView(context).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }
            attributeMap[key] = holder
        }
    }

    /**
     * Sets the CTA flag back to true only for non-video ads and resets the click type. For
     * non-interstitials it releases just the player named by activePlayerIndex. loadAllMediaInView
     * calls it before clearing a media slot that already has children.
     */
    fun resetVideoState() {
        val msg11 =
            AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": clear old video data", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", msg11)
        }
        ctaVisible = false
        clickType = "0"
        if (!isNativeVideoAd()) {
            ctaVisible = true
        }
        clearMediaOnEmpty = true
        currentIndex = 0
        startTime = 0L
        if (adView.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            when (activePlayerIndex) {
                1 -> {
                    val msg =
                        AudioAdLogHelper.appendMessage(
                            adView, StringBuilder(), ": showVideoAd: CLEAR FIRST..", "message"
                        )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    primaryVideoView?.release()
                    primaryVideoView = null

                }
                2 -> {
                    val msg =
                        AudioAdLogHelper.appendMessage(
                            adView, StringBuilder(), ":  showVideoAd: CLEAR SECOND..", "message"
                        )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    secondaryVideoView?.release()
                    secondaryVideoView = null
                }
            }
        }
    }

    /**
     * Players, timer and parser are released before their references are dropped. The flags are
     * then set to their cleared values, some of which differ from the initial ones:
     * isLoadingDone and isAutoPlay both end up true.
     */
    internal fun clearAllData() {
        if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc","Inside ClearAllData() Native ad renderer class")
        primaryVideoView?.release()
        primaryVideoView = null
        secondaryVideoView?.release()
        secondaryVideoView = null
        // The timer is stopped, then its fields are nulled, so it no longer holds this renderer
        // through its callback.
        adTimer?.cancelRefresh()
        adTimer?.let {
            it.timer?.cancel()
            it.callback = null
            it.timer = null
            it.task = null
        }
        adTimer = null
        // The ad layout is emptied and taken out of the publisher's container before its reference
        // is dropped; adContainer2 itself is kept.
        adContainer?.removeAllViews()
        adContainer2?.removeView(adContainer)
        clickType = "0"
        isAdRefreshed = false
        nativeAd = null
        ctaVisible = false
        isPaused = true
        attributeMap.clear()
        customLayoutId = -1
        customWidth = -1
        customHeight = -1
        adContainer = null
        dynamicSize = null
        clickUrl2 = null
        brandUrl = null
        impressionSent = false
        adDuration = -1
        isCarousel = false
        mediaLayout = null
        isAutoPlay = true
        titleView = null
        isClickable = false
        ctaView = null
        clickableViews = ArrayList()
        imageWidth = 320
        imageHeight = 200
        adAssetMap.clear()
        vastParser = null
        isLoaded = false
        isError = false
        isStarted = false
        isFullScreen = false
        isLoadingDone = true
        activePlayerIndex = 1
        startTime = null
        currentIndex = 0
        adSizeKey = ""
        brandView = null
    }

    /**
     * dimension is only tested for emptiness; an empty value reports an error, but the result
     * still comes from dynamicSize. "300x250" gives "250", while null or a string without "x"
     * reports an error and gives "".
     */
    fun getDisplayAdHeight(dimension: String): String {
        if (dimension == "") {
            notifyAdError(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Wrong Ad size received for dynamic display")
        }
        return if (dynamicSize != null) {
            val size = dynamicSize!!.split("x")
            if (size.size >= 2) {
                size[1]
            } else {
                notifyAdError(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size format is incorrect")
                ""
            }
        } else {
            notifyAdError(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size is null")
            ""
        }

    }

    /**
     * "300x250" gives "300". Splitting always yields at least one part, so a string without "x"
     * comes back whole: "300" gives "300".
     */
    fun getDisplayAdWidth(dimension: String): String {
        if (dimension == "") {
            notifyAdError(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Wrong Ad size received for dynamic display")
        }
        return if (dynamicSize != null) {
            val size = dynamicSize!!.split("x")

            if (size.isNotEmpty()) {
                size[0]
            } else {
                notifyAdError(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size format is incorrect")
                ""
            }
        } else {
            notifyAdError(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE, "Display ad size is null")
            ""
        }

    }

    /**
     * Each viewable-impression URL fires once per eventMap. Errors reading the JSON array are
     * caught and only printed.
     */
    fun fireViewableImpressionTracker() {
        try {
            val message = "${adView.adId}: Inside fireViewableImpressionTracker() check for viewable registered or not"
            if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc",message)
            val viewableImpressionArray = nativeAd?.viewableImpressionUrls
            // A missing or empty array fires nothing, and no flag is set.
            if (viewableImpressionArray != null && viewableImpressionArray.length() > 0) {
                for (i in 0 until viewableImpressionArray.length()) {
                    val currentViewableImpressionUrl = viewableImpressionArray.getString(i)
                    val eventCounter = eventMap
                    if (!eventCounter.containsKey(currentViewableImpressionUrl)) {
                        eventCounter.put(currentViewableImpressionUrl, true)
                        fireTrackingEvent(currentViewableImpressionUrl, JioEventTracker.TrackingEvents.EVENT_VIEWABLE_IMPRESSION)
                    } else {
                        if(JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.d("merc","${adView.adId}:viewable impression URL already registered")
                    }
                }
            }
        } catch (e: Exception) {
            Utility.printStacktrace(e)
        }
    }

    internal fun getBrandUrl(): String? = brandUrl

    internal fun getCTAFallbackUrl(): String? = ctaFallbackUrl

    /**
     * Brand URL first, then the ad click URL, then the CTA fallback, each trimmed. A blank brand
     * URL and a click URL with spaces around it give the trimmed click URL.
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
     * Returns the live list, not a copy.
     */
    fun getClickViewList(): List<View> = clickableViews

    fun getContainerView() = adContainer2

    fun getIJioAdView() = adView

    /**
     * The ad's own layout, as built by prepareAd.
     */
    internal fun getView(): ViewGroup? {
        return adContainer
    }

    internal fun initNativeViewListener(jioNativeViewListener: NativeAdCallback) {
        this.nativeAdCallback = jioNativeViewListener
    }

    /**
     * Two paths. With responseType 1, for instream video, interstitial, dynamic display or
     * instream audio ads, the raw response is searched. With responseType 0, for any type but
     * in-feed, the response's HTML data must hold both "<vast" and "</vast>" in any case.
     */
    internal fun isNativeVideoAd(): Boolean {
        if (adView.responseType == 1 &&
            (adView.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO
                    || adView.adType == JioAdView.AD_TYPE.INTERSTITIAL
                    || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                    || adView.adType == JioAdView.AD_TYPE.INSTREAM_AUDIO
                    )
        ) {
            // On this path a lower-case "<vast" alone is enough, while an upper-case "<VAST" also
            // needs a closing tag in either case; carousel ads never count.
            if (!TextUtils.isEmpty(adKey) &&
                (adKey.contains("<vast") ||
                        (adKey.contains("<VAST") &&
                                (adKey.contains("</vast>") || adKey.contains("</VAST>")))) &&
                !isCarousel
            ) {
                return true
            }
        } else if (adView.adType != JioAdView.AD_TYPE.INFEED &&
            adView.responseType == 0) {
            val htmlAdData = nativeAd?.htmlAdData
            val vastAdTag: Boolean = htmlAdData?.contains("<vast", true) == true
            val endVastAdTag: Boolean = htmlAdData?.contains("</vast>", true) == true
            val htmlEmptyOrNull: Boolean = htmlAdData.isNullOrEmpty()
            if (!htmlEmptyOrNull && vastAdTag && endVastAdTag) {
                return true
            }
        }
        return false
    }

    /**
     * Hands the click to SpinResponseItem with the URLs, the size and the container's size. Its
     * listener calls onNativeAdClicked only through onAdPrepared, so trackers fire only when that
     * callback comes.
     */
    internal fun handleNativeAdClick() {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", "handle native click called")
        }
        try {
            // Dimensions [300, 250] give "300x250"; the 320x200 fallback always has two entries,
            // so it gives "320x200".
            val adSize = if (getRequestedAdSize().isNotEmpty() && getRequestedAdSize().size >= 2) "${getRequestedAdSize()[0]}x${getRequestedAdSize()[1]}" else ""
            val listener = NativeAdClickListener(this)
            SpinResponseItem(
                adView,
                adController,
                brandUrl,
                clickUrl,
                ctaFallbackUrl,
                adSize,
                nativeAd?.clickExtras,
                nativeAd?.clickData,
                adContainer2?.width.toString(),
                adContainer2?.height.toString(),
                listener,
                clickType.toIntOrNull() ?: 0
            ).performClick()
        } catch (e: Exception) {
            val message = StackTraceStringHelper.buildMessage(
                Utility,
                e,
                MessageBuilder.appendAdId(adView, StringBuilder(), ": Exception while native ad click: "),
                "message"
            )
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            val msg = "Exception while native ad click error: ${e.message}"
            val errorType = JioAdError.JioAdErrorType.ERROR_IN_AD_CLICK
            // The error is logged, the ad stays shown.
            Utility.logError(
                if (adView.adState != JioAdView.AdState.DESTROYED) adView.context else null,
                adView.adId,
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                msg,
                "handleNativeAdClick",
                errorType.errorCode
            )
        }
    }

    /**
     * The click was handled: the ad is marked interacted, the publisher hears of it and the click
     * trackers fire.
     */
    internal fun onNativeAdClicked() {
        // The ad state and the publisher callback come before the click trackers; each tracker URL
        // fires every time, with no deduplication through eventMap.
        adClicked()
        nativeAd?.clickTrackerUrls?.forEach { url ->
            fireTrackingEvent(url, JioEventTracker.TrackingEvents.EVENT_CLICK)
        }
    }

    fun getRequestedAdSize(): IntArray {
        val size = adView.dimensions

        // The fallback is 320x200 as raw numbers, with no dp-to-pixel conversion.
        return size ?: intArrayOf(320, 200)
    }

    /**
     * Puts the prepared ad into adview, the publisher's container, on the main thread.
     */
    internal fun loadNativeAd(adview: ViewGroup) {
        // adContainer2 is set before the post, so getContainerView returns it at once. The rest
        // waits for the main thread, is skipped if the ad is destroyed by then, and sets isLoaded
        // even when attaching reported an error.
        val message = "${adView.adId}: NativeAd loadNativeAd called"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        adContainer2 = adview
        mainHandler.value.post {
            if (adView.adState == JioAdView.AdState.DESTROYED) {
                return@post
            }
            if (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                loadViewToContainerCustomNative()
            } else if (adView.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                // An interstitial's layout is shown by the interstitial activity.
                fireImpression(false)
                handleAdRenderCallback()
            } else {
                loadViewToContainer()
            }
            isLoaded = true
        }
    }

    /**
     * Non-custom native ads: the layout is placed in the publisher's container, centred.
     */
    private fun loadViewToContainer() {
        // The layout is taken off any old parent first, because a view that already has a parent
        // can't be added again. CENTER_IN_PARENT centres it when the container is a
        // RelativeLayout.
        val container = adContainer
        if (container == null || adContainer2 == null) {
            notifyAdError(
                JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING,
                "Passed Native ad container is not valid"
            )
            return
        }
        (container.parent as? ViewGroup)?.removeView(container)
        adContainer2?.removeAllViews()
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        adContainer2?.addView(container, layoutParams)
        adContainer2?.visibility = View.VISIBLE
        fireImpression(false)
        handleAdRenderCallback()
    }

    fun loadViewToContainerCustomNative() {
        val calledMessage = "${adView.adId} loadViewToContainerCustomNative called"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", calledMessage)
        }
        if (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
            if (adContainer != null) {
                adContainer?.visibility = View.VISIBLE
                adContainer2?.visibility = View.VISIBLE
                try {
                    // Clearing first keeps adContainer2 holding just this ad view. A failure here
                    // is reported as a rendition error and the impression is not fired.
                    (adContainer?.parent as? ViewGroup)?.removeView(adContainer)
                    adContainer2?.removeAllViews()
                    adContainer2?.addView(adContainer)

                } catch (e: Exception) {
                    val adId = adView.adId
                    e.printStackTrace()
                    val message = "${adId}: Exception while set adview loadViewToContainerCustomNative: " + e.message
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", message)
                    }
                    notifyAdError(
                        JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                        "Custom native ad view could not be attached"
                    )
                    return
                }
                // Native video ads neither fire the impression nor report render from here.
                if (!isNativeVideoAd()) {
                    fireImpression(false)
                    val message = "${adView.adId}: inside calling from loadViewToContainerCustomNative"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    handleAdRenderCallback()
                }
            } else {
                val message = "${adView.adId}: Native Passed ad container is not valid"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }

                notifyAdError(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                    "Passed Native ad container is not valid else"
                )
            }
        } else {
            val message = "${adView.adId}:  wrong adType"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    /**
     * Interstitials report onAdRender at once. Other ads report it once and then start the
     * refresh when the ad refreshes itself.
     */
    fun handleAdRenderCallback() {
        val logMessage = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": inside handleAdRenderCallback", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d("merc", logMessage)
        if (adView.adType === JioAdView.AD_TYPE.INTERSTITIAL) {
            nativeAdCallback?.onAdRender()
            return
        }
        nativeAdCallback?.onAdStateChanged(JioAdView.AdState.STARTED)
        nativeAdCallback?.onAdRender()
        // A refreshRate of zero or less never starts the timer, and once autoRefreshStarted is set
        // a later render keeps the first timer.
        if (refreshRate > 0 && !autoRefreshStarted) {
            autoRefreshStarted = true
            startRefreshTimer()
        }
    }

    /**
     * Asks the controller for a new ad every refreshRate seconds while the ad is shown.
     */
    private fun startRefreshTimer() {
        // The timer's callback only asks the listener to refresh, and clearAllData nulls it again.
        val timer = NativeAdRefreshManager(refreshRate)
        timer.callback = Runnable { nativeAdCallback?.refreshAd() }
        adTimer = timer
        timer.startRefresh()
    }

    /**
     * Interstitials fire at once; other ads after a post, when the container is laid out and at
     * least 5 percent of it is on screen.
     */
    fun fireImpression(onScreen: Boolean) {
        if (adView.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
            if (!impressionSent && !isNativeVideoAd()) {
                processImpressionNotification()
            }
            return
        }
        // The visibility check runs inside the posted task, after the container has been attached
        // and laid out. A failed check is not retried here, but a later resume retries it.
        adContainer2?.post {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", adView.adId + ": inside fireFirstImpression: post")
            }
            val container = adContainer2
            // onScreen true skips the visibility check, as resume does. The impressionSent test
            // inside the task keeps two queued posts from both firing.
            if (container != null && !impressionSent && !isNativeVideoAd() &&
                (onScreen || Utility.checkVisibility(container, 5))
            ) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", adView.adId + ": Firing Impression for image based ad")
                }
                processImpressionNotification()
            }
        }
    }

    /**
     * impressionSent is set even when there are no trackers. It is not set when reading the array
     * throws, so a later call tries again.
     */
    fun processImpressionNotification() {
        try {
            val impressionUrl: JSONArray? = nativeAd?.impressionTrackers
            val checkMessage = "${adView.adId}: check for impression URL "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", checkMessage)
            }

            if (impressionUrl != null && impressionUrl.length() > 0) {
                for (i in 0 until impressionUrl.length()) {
                    val impressionURL: String = impressionUrl.getString(i)
                    // eventMap stops a URL from firing twice across calls.
                    if (!eventMap.containsKey(impressionURL)) {
                        eventMap.put(impressionURL, true)
                        fireTrackingEvent(impressionURL, JioEventTracker.TrackingEvents.EVENT_IMPRESSION)
                    } else {
                        val registeredMessage = "${adView.adId}: impression URL already registered"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", registeredMessage)
                        }
                    }
                }
            }
            impressionSent = true
        } catch (e: Exception) {
            Utility.printStacktrace(e)
        }
    }

    /**
     * A new event tracker is built for each call. An empty URL or a null context only logs.
     */
    fun fireTrackingEvent(url: String, eventType: JioEventTracker.TrackingEvents) {
        if (url.isNotEmpty() && context != null) {
            // Gives "300x250" when the requested size has two entries, otherwise an empty string.
            val sizeString = if (getRequestedAdSize().count() == 2) {
                "${getRequestedAdSize()[0]}x${getRequestedAdSize()[1]}"
            } else {
                ""
            }
            JioEventTracker(context).fireEvents(eventType, adView, arrayListOf(url), sizeString)
        } else {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", adView.adId + ": " + "Context or AdView is null or no urls available to fire for impression")
            }
        }
    }

    /**
     * Fires no tracker itself. It detaches old listeners from the given views, stores them as
     * clickableViews and hands over to registerClickListeners. With a null list, clickableViews
     * keeps the previous one.
     */
    fun registerImpression(container: ViewGroup?, clickableViews: List<View>?) {
        try {
            if (container != null) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.adId + "  registerImpression from NativeAd")
                }

                // Clear existing click listeners
                if (clickableViews != null) {
                    for (view in clickableViews) {
                        view.setOnClickListener(null)
                        view.setOnTouchListener(null)
                    }
                    this.clickableViews = clickableViews
                }

                registerClickListeners(container, clickableViews)
            }
        } catch (e: Exception) {
            val message = "${adView.adId}: ${Utility.printStacktrace(e)}"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    fun registerClickListeners(container: View?, clickableViews: List<View>?) {
        try {
            if (container == null) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.adId + ": Must provide a View")
                }
                return
            }

            // When adIndex is 0 the click URL is read from the response again, with the same
            // fallback as getNativeClickUrl; otherwise the value prepareAd set stays.
            if (adView.adIndex == 0) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.adId + ": Not a native video so considering json ctaUrl")
                }
                clickUrl2 = nativeAd?.let {
                    it.clickUrl
                }
                brandUrl = nativeAd?.brandUrl
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc",adView.adId + ": Native ad click url: " + clickUrl2)
                }
                // The fallback url is used only when the CTA url is null or empty.
                if (clickUrl2 == null || TextUtils.isEmpty(clickUrl2)) {
                    clickUrl2 = nativeAd?.let { it.fallbackClickUrl }
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc",adView.adId + ": Native ad fallback click url: " + clickUrl2)
                    }
                }
            }

            // Register listener on specific clickable views
            if (clickableViews != null && clickableViews.isNotEmpty()) {
                if (clickUrl2 == null || clickUrl2 == "") {
                    // No click URL available
                } else {
                    for (clickedView in clickableViews) {
                        clickedView.setOnClickListener { v: View? ->
                            // Handle click
                            handleNativeAdClick()
                        }
                    }
                }
            } else if (clickUrl2 != null && clickUrl2 != "") {
                // Register click on entire container
                if (container is ViewGroup) {
                    for (count in 0 until container.childCount) {
                        val child = container.getChildAt(count)
                        child.setOnClickListener { v: View? ->
                            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                                Log.d("merc",adView.adId + ": onClick on container")
                            }
                            handleNativeAdClick()
                        }
                    }
                } else {
                    container.setOnClickListener { v: View? ->
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc",adView.adId + ": onClick on container")
                        }
                        handleNativeAdClick()
                    }
                }
            }
        } catch (e: Exception) {
            val message = "${adView.adId}: ${Utility.printStacktrace(e)}"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    /**
     * The primary click URL is used when it is non-empty, otherwise the fallback URL.
     */
    fun getNativeClickUrl(): String? {
        try {
            // Also refreshes brandUrl. An exception is only logged and leaves clickUrl2 holding
            // whatever was set before it.
            clickUrl2 = nativeAd?.clickUrl
            brandUrl = nativeAd?.brandUrl
            if (clickUrl2 == null || TextUtils.isEmpty(clickUrl2)) {
                clickUrl2 = nativeAd?.fallbackClickUrl
            }
        } catch (e: Exception) {
            val errorLog = AudioAdLogHelper.appendMessage(adView, StringBuilder(), ": Error while getting native click URL", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.e("merc", errorLog)
            Utility.printStacktrace(e)
        }
        return clickUrl2
    }

    /**
     * A custom native or dynamic display ad inflates the publisher's custom layout; an interstitial
     * inflates the publisher's layout for its orientation (entry 6 of the extras holds the
     * landscape and the portrait layout).
     */
    fun setCustomContainer() {
        val calledMessage = AudioAdLogHelper.appendMessage(
            adView,
            StringBuilder(),
            ": NativeAd: setCustomContainer() called ",
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", calledMessage)
        }
        if (adView.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
            val sizeValue = adView.extras?.get(6) as Array<*>?
            if (sizeValue != null && sizeValue.size >= 2) {
                // If the entry is missing or shorter than two, the values from an earlier call
                // stay; clearAllData resets both to -1.
                customWidth = sizeValue[0] as Int
                customHeight = sizeValue[1] as Int
            }
            // Without the publisher's layouts the SDK's interstitial layout is used
            if (customWidth == -1 || customHeight == -1) {
                adContainer = createLayout()
                return
            }
            // Orientation is taken from orientationType if it was set, then from the device
            // configuration. Portrait inflates the customHeight layout and anything else inflates
            // customWidth.
            if (orientationType != null) {
                adContainer =
                    LayoutInflater.from(context).inflate(
                        if (orientationType == JioAdView.ORIENTATION_TYPE.PORTRAIT) customHeight else customWidth,
                        null
                    ) as ViewGroup
            } else {
                adContainer =
                    LayoutInflater.from(context).inflate(
                        if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) customHeight else customWidth,
                        null
                    ) as ViewGroup
            }
        } else {
            // Without a custom layout an existing container is reused, so a second prepare keeps
            // the old one. With a custom layout a fresh copy is inflated each time.
            if (customLayoutId == -1) {
                if (adContainer == null) {
                    adContainer = RelativeLayout(context)
                }
            } else {
                adContainer =
                    LayoutInflater.from(context)
                        .inflate(customLayoutId, null) as ViewGroup
            }
            // A layout inflated with a null root has no layout params; a rewarded ad fills its
            // parent.
            if (adView.rewardFlag == true) {
                adContainer?.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // This detaches the container from a parent left from an earlier render, so re-adding
            // it does not throw.
            if (adContainer?.parent != null) {
                (adContainer?.parent as ViewGroup).removeView(adContainer)
            }
        }
    }

    /**
     * Returns null when there is no context, resources or configuration, or when anything throws;
     * prepareAd turns that null into a rendition error. TV mode picks the set-top layout, a tablet
     * picks the tablet layout, and anything else picks by orientation.
     */
    fun createLayout(): RelativeLayout? {
        return try {
            if (context == null || context.resources == null) return null
            val config = context.resources?.configuration
            if (config == null) return null

            // The resolved orientation is only used for this layout and is not stored
            var orientation = orientationType
            if (orientation == null) {
                orientation =
                    if (context.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        JioAdView.ORIENTATION_TYPE.PORTRAIT
                    } else {
                        JioAdView.ORIENTATION_TYPE.LANDSCAPE
                    }
            }
            val orientationLogMessage = "${adView.adId}: Orientation: $orientation"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d("merc", orientationLogMessage)
            val isLandscape: Boolean = orientation === JioAdView.ORIENTATION_TYPE.LANDSCAPE
            val resActual: String = if (context != null) {
                val uiModeType: Int = Utility.getCurrentUIModeType(context)
                if (uiModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    "jio_native_interstitial_landscape_stb"
                } else if (Utility.isDeviceTypeTablet(context)) {
                    "jio_native_interstitial_tablet"
                } else {
                    if (isLandscape) "jio_native_interstitial_landscape" else "jio_native_interstitial"
                }
            } else {
                ""
            }

            // Known layouts first, any other name is looked up by identifier
            val layoutIdToInflate: Int? = try {
                when (resActual) {
                    "jio_native_interstitial_tablet" -> InterstitialLayoutIds.tablet
                    "jio_native_interstitial_landscape_stb" -> InterstitialLayoutIds.landscapeStb
                    "jio_native_interstitial_landscape" -> InterstitialLayoutIds.landscape
                    "jio_native_interstitial" -> InterstitialLayoutIds.portrait
                    else -> null
                }
            } catch (_: Exception) {
                null
            }

            // Inflate without a parent
            return LayoutInflater.from(context)
                .inflate(
                    /* res = */ layoutIdToInflate ?: context!!.resources.getIdentifier(
                        resActual,
                        "layout",
                        context.packageName
                    ),
                    /* root = */ null
                ) as RelativeLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An empty description is GONE, while an empty title is INVISIBLE and keeps its space.
     */
    fun updateDescription() {
        val updateDescriptionElement: TextView? = descriptionView
        if (updateDescriptionElement != null) {
            if (!TextUtils.isEmpty(nativeAd?.description ?: "")) {
                context?.let {
                    if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && (Utility.isDeviceTypeTablet(
                            it
                        ) ||
                            Utility.getCurrentUIModeType(it) == Configuration.UI_MODE_TYPE_TELEVISION)
                    ) {
                        // Size 14 applies only to 728x90 and 970x90 dynamic display ads on a
                        // tablet or TV; every other case keeps the layout's size.
                        if (dynamicSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                            || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                        ) {
                            val fontMessage = AudioAdLogHelper.appendMessage(
                                adView,
                                StringBuilder(),
                                ": device type is STB so setting description text font to 14",
                                "message"
                            )
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", fontMessage)
                            }
                            updateDescriptionElement.setTextSize(14f)
                        }
                    }
                }
                updateDescriptionElement.text = nativeAd?.description ?: ""
                updateDescriptionElement.visibility = View.VISIBLE
            } else {
                updateDescriptionElement.visibility = View.GONE
            }
        }
    }

    /**
     * Writes onto the ad view only when adIndex is 0. The CTA text, or "Visit Advertiser" when the
     * response has none, becomes the ad title, but only while a CTA URL exists. The title goes to
     * setCreative and the click URL to setLanguage.
     */
    fun populateAdData() {
        if (adView.adIndex == 0) {
            if (ctaUrl.isNullOrEmpty()) {
                adView.setAdTitle("")
            } else {
                adView.setAdTitle(nativeAd?.ctaText ?: "Visit Advertiser")
            }
            adView.setCreative(nativeAd?.title ?: "")
            adView.setLanguage(clickUrl ?: "")
            adView.setUserAgent(nativeAd?.userAgent ?: "")
            adView.setAdTag(nativeAd?.adTag ?: "")
        }
    }

    fun updateTitle() {
        if (titleView != null) {
            if (!TextUtils.isEmpty(nativeAd?.title)) {
                context?.let {
                    if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && (Utility.isDeviceTypeTablet(
                            it
                        ) ||
                            Utility.getCurrentUIModeType(it) == Configuration.UI_MODE_TYPE_TELEVISION)
                    ) {
                        // Same rule as the description, with size 20 and at most two lines.
                        if (dynamicSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                            || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                        ) {
                            val fontMessage = AudioAdLogHelper.appendMessage(
                                adView,
                                StringBuilder(),
                                ": device type is STB so setting font to 20",
                                "message"
                            )
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", fontMessage)
                            }
                            titleView?.textSize = 20f
                            titleView?.setMaxLines(2)
                        }
                    }
                }
                titleView?.setText(nativeAd?.title)
                titleView?.setVisibility(View.VISIBLE)
            } else {
                titleView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Trace for click type "0" with a click URL and ctaVisible set: the response's CTA text, or
     * the default string when it is empty, is shown VISIBLE. An empty clickUrl hides the button as
     * GONE.
     */
    fun updateCtaButton() {
        val textView = ctaView
        val clickTypeMessage = SingleAppendHelper.appendString(
            MessageBuilder.appendAdId(
                adView,
                StringBuilder(),
                ": Inside setNativeAdClickUrls, clickType value is: "
            ),
            clickType,
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.e("merc", clickTypeMessage)
        }

        if (clickType == "2") {
            textView?.visibility = View.INVISIBLE
            return
        }

        // Click type "3" hides the button but does not return. The branches below can make it
        // VISIBLE again when ctaVisible is true.
        if (clickType == "3") {
            textView?.visibility = View.INVISIBLE
        }

        if (TextUtils.isEmpty(clickUrl)) {
            // If clickUrl is empty, hide the button
            textView?.visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(ctaUrl)) {
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", "ctaUrl is empty so hiding CTA button")
                }
                textView?.visibility = View.GONE
            } else {
                if (!TextUtils.isEmpty(nativeAd?.ctaText) && textView != null) {
                    textView.text = nativeAd?.ctaText
                } else {
                    textView?.text = context?.getString(R.string.default_cta_text)
                }
                // The button is shown only when ctaVisible is set. Otherwise it is GONE even with
                // valid URLs.
                if (ctaVisible) {
                    textView?.visibility = View.VISIBLE
                } else {
                    textView?.visibility = View.GONE
                }
            }

            // CTA button styling for the default layout
            if (customLayoutId == -1) {
                // The colour is used only if, lower-cased, it is "#" followed by 3, 6 or 8 hex
                // digits. Any other value keeps the layout's colour.
                var isTextColorHex =
                    !nativeAd?.ctaTextColor.isNullOrEmpty() && nativeAd?.ctaTextColor?.lowercase(Locale.getDefault())
                        ?.matches("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})".toRegex()) == true
                if (isTextColorHex) {
                    textView?.setTextColor(parseHexColor(nativeAd?.ctaTextColor))
                }

                isTextColorHex = false
                // The background colour follows the same rule on its own, so a valid text colour
                // with an invalid background changes only the text.
                if (!nativeAd?.ctaBackgroundColor.isNullOrEmpty()) {
                    isTextColorHex = nativeAd?.ctaBackgroundColor?.lowercase(Locale.getDefault())
                        ?.matches("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})".toRegex()) == true
                }
                if (isTextColorHex) {
                    textView?.setBackgroundColor(parseHexColor(nativeAd?.ctaBackgroundColor))
                }
            }
        }
    }

    /**
     * Parses "#rgb" by doubling each digit; other forms go to the platform parser as they are.
     */
    private fun parseHexColor(value: String?): Int {
        // "#abc" becomes "#aabbcc". Six and eight digit forms pass unchanged, and the platform
        // reads eight digits with the alpha first.
        val hex = value.orEmpty()
        return Color.parseColor(if (hex.length == 4) "#" + hex.substring(1).map { "$it$it" }.joinToString("") else hex)
    }

    fun pause() {

        // Image ads ignore pause. For video ads every pending message on the handler is removed,
        // not only the refresh runnable.
        if (isNativeVideoAd()) {
            val message = adView.adId + ": Pause called from NativeAdViewRenderer class"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            primaryVideoView?.pausePlayback(true)
            secondaryVideoView?.pausePlayback(true)
            adTimer?.pauseRefresh()
            refreshRunnable?.let {
                handler?.removeCallbacks(it)
            }
            // Remove all pending callbacks and messages of the handler
            handler?.removeCallbacksAndMessages(null)
        }
    }

    fun resume() {

        // Before auto refresh starts, resuming restarts playback. After it starts, only the
        // refresh timer resumes.
        val shouldResumeAd: Boolean = !autoRefreshStarted
        val adVisibility = isNativeVideoAd()

        if(adVisibility) {
            if (shouldResumeAd) {
                run {
                    primaryVideoView?.resumePlayback(true)
                    secondaryVideoView?.resumePlayback(true)
                }
            } else {
                adTimer?.let {
                    if (it.isPaused) {
                        it.isPaused = false
                    }
                    it.resumeRefresh()
                }
            }
        }
        // refreshRate is in seconds, so 30 gives a 30000 ms delay.
        handler?.let {
            refreshRunnable?.let { runnable ->
                it.postDelayed(runnable, refreshRate * 1_000L)
            }
        }

        if (!isNativeVideoAd()) {
            // Non-video ads fire the impression on every resume; it is sent once.
            fireImpression(true)
        }
    }

    /**
     * Views are cleared first, while clearAllViews can still reach the layouts; data second, which
     * also detaches the root from the publisher's container.
     */
    internal fun onDestroy() {
        val message = AudioAdLogHelper.appendMessage(
            adView,
            StringBuilder(),
            ": Inside onDestroy of NativeAdViewRenderer",
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        clearAllViews()
        clearAllData()
    }

    /**
     * To load all media images for the media view
     */
    private fun loadAllMediaInView() {
        // Each holder's bytes are taken from adParams again; a key whose entry has no data is
        // skipped.
        if (attributeMap.size != 0) {
            for (key in attributeMap.keys) {
                val nativeImageHolder = attributeMap[key] ?: continue
                val currView = viewMap[key]

                if (adParams != null && adParams!!.containsKey(key)) {
                    val byte = adParams!![key]?.data ?: continue
                    // Only byte array data replaces the image bytes the holder already has
                    if (byte is ByteArray) {
                        nativeImageHolder.imageByteArray = byte
                    }

                    val imageByteArray = nativeImageHolder.imageByteArray
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", "$adView: setting bitmap file $key")
                    }

                    if (nativeImageHolder.isGif) {
                        // If the image is a gif, use the native image view.
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.i("merc", "$adView: isGif")
                        }

                        // For a gif, currView is the target layout that initImageHolders stored,
                        // and its old children are replaced by a single image view.
                        val containerLayout = currView as ViewGroup
                        val nativeImageView = context?.let { NativeImageView(it) }
                        val imageView = nativeImageView?.view
                        // Apply padding to the container layout if it's a dynamic display ad type
                        if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && adView.rewardFlag != true) {
                            containerLayout.setPadding(5, 5, 5, 5) // Apply padding
                        }
                        if (!isPaused) {
                            val layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            containerLayout.removeAllViews()
                            containerLayout.addView(imageView, layoutParams)
                        } else {
                            val layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            containerLayout.removeAllViews()
                            containerLayout.addView(imageView, layoutParams)
                        }

                        containerLayout.visibility = View.VISIBLE
                        (imageView as NativeImageLoader?)?.loadBytes(imageByteArray)
                        (imageView as NativeImageLoader?)?.display()
                    } else {
                        // If the image is not a gif, load it into the default image view
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.i("merc", "$adView: isImage")
                        }

                        val defImageView = currView as ImageView
                        nativeImageHolder.imageView = defImageView

                        // Decode bitmap, downsampled to the holder's size when one is set
                        val bitmap: Bitmap? = try {
                            val options = BitmapFactory.Options().apply {
                                inJustDecodeBounds = true
                            }
                            BitmapFactory.decodeByteArray(
                                imageByteArray,
                                0,
                                imageByteArray.size,
                                options
                            )

                            val requiredWidth = nativeImageHolder.width
                            val requiredHeight = nativeImageHolder.height

                            // A zero or negative required size skips downsampling and decodes at
                            // full size.
                            if (requiredWidth > 0 && requiredHeight > 0) {
                                // Largest power of two that keeps both halved sides at least the required size
                                var inSampleSize = 1
                                if (options.outHeight > requiredHeight || options.outWidth > requiredWidth) {
                                    val halfHeight = options.outHeight / 2
                                    val halfWidth = options.outWidth / 2
                                    while (halfHeight / inSampleSize >= requiredHeight && halfWidth / inSampleSize >= requiredWidth) {
                                        inSampleSize *= 2
                                    }
                                }
                                options.inSampleSize = inSampleSize
                            }

                            options.inJustDecodeBounds = false
                            BitmapFactory.decodeByteArray(
                                imageByteArray,
                                0,
                                imageByteArray.size,
                                options
                            )
                        } catch (e: Exception) {
                            val stacktrace = Utility.printStacktrace(e)
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.e("merc", stacktrace)
                            }
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.e("merc", "Image returning null")
                            }
                            // A failed decode yields null, which is still set on the view, leaving
                            // it without an image.
                            null
                        }

                        nativeImageHolder.createView().setImageBitmap(bitmap)

                        // Custom native ads fill iconContainer, mediaLayout and
                        // customImageContainer at full size. For a non-video ad, an occupied media
                        // or custom slot is cleared after resetVideoState.
                        if (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                            when (adView.adType) {
                                JioAdView.AD_TYPE.CUSTOM_NATIVE -> {
                                    when (key) {
                                        "iconByteArray" -> {
                                            val layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                            iconContainer?.removeAllViews()
                                            iconContainer?.addView(
                                                nativeImageHolder.createView(),
                                                layoutParams
                                            )
                                            iconContainer?.visibility = View.VISIBLE
                                        }

                                        "mainImageByteArray" -> {
                                            val mediaLayoutParams = RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.MATCH_PARENT
                                            )

                                            try {
                                                if (mediaLayout != null && mediaLayout!!.childCount > 0 && !isNativeVideoAd()) {
                                                    resetVideoState()
                                                    mediaLayout!!.removeAllViews()
                                                }
                                            } catch (e: Exception) {
                                                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                                    Log.d(
                                                        "merc",
                                                        "$adView: Exception occurs in removing mediaLayout inside loadAllMediaInView: ${
                                                            Utility.printStacktrace(
                                                                e
                                                            )
                                                        }"
                                                    )
                                                }
                                            }

                                            mediaLayout?.addView(
                                                nativeImageHolder.createView(),
                                                mediaLayoutParams
                                            )
                                            mediaLayout?.visibility = View.VISIBLE
                                        }

                                        "customImageByteArray" -> {
                                            try {
                                                if (customImageContainer != null && customImageContainer!!.childCount > 0 && !isNativeVideoAd()) {
                                                    resetVideoState()
                                                    customImageContainer!!.removeAllViews()
                                                }
                                            } catch (e: Exception) {
                                                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                                    Log.d(
                                                        "merc",
                                                        "$adView: Exception occurs in removing customImageContainer inside loadAllMediaInView: ${
                                                            Utility.printStacktrace(
                                                                e
                                                            )
                                                        }"
                                                    )
                                                }
                                            }
                                            customImageContainer?.addView(
                                                nativeImageHolder.createView(),
                                                ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                            )
                                            customImageContainer?.visibility = View.VISIBLE
                                        }
                                    }
                                }

                                else -> {}
                            }
                        } else {
                            when (key) {
                                "iconByteArray" -> {
                                    val layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // Dynamic display icons get 16 pixels of padding for 160x600,
                                    // 300x600 and 970x250, none for 300x250; any other size sets
                                    // isPaused false instead.
                                    if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                                        // Apply padding to the icon layout for the larger dynamic display sizes
                                        if (dynamicSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize) {
                                            if (dynamicSize != Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize) {
                                                iconLayout?.setPadding(16, 16, 16, 16) // Apply padding
                                            }

                                        } else {
                                            isPaused = false
                                        }
                                        iconLayout?.removeAllViews()
                                        iconLayout?.addView(
                                            nativeImageHolder.createView(),
                                            layoutParams
                                        )
                                        iconLayout?.visibility = View.VISIBLE
                                    } else {
                                        iconLayout?.removeAllViews()
                                        iconLayout?.addView(
                                            nativeImageHolder.createView(),
                                            layoutParams
                                        )
                                        iconLayout?.visibility = View.VISIBLE
                                    }
                                }

                                "mainImageByteArray" -> {
                                    try {
                                        if (mediaLayout != null && mediaLayout!!.childCount > 0 && !isNativeVideoAd()) {
                                            resetVideoState()
                                            mediaLayout!!.removeAllViews()
                                        }
                                    } catch (e: Exception) {
                                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                            Log.d(
                                                "merc",
                                                "$adView: Exception occurs in removing mediaLayout inside loadAllMediaInView: ${
                                                    Utility.printStacktrace(
                                                        e
                                                    )
                                                }"
                                            )
                                        }
                                    }
                                    val layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT
                                    )
                                    mediaLayout?.addView(
                                        nativeImageHolder.createView(),
                                        layoutParams
                                    )
                                    mediaLayout?.visibility = View.VISIBLE
                                    // The media layout stays hidden while hasVideoAd is set
                                    mediaLayout?.visibility = if (hasVideoAd) View.GONE else View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reports the renderer's errors to the controller through its event listener.
 */
internal class ViewCallbacks(
    private val adView: AdViewContext,
    private val renderer: NativeAdViewRenderer,
    private val controller: AdController,
    private val eventListener: AdEventListener
) {
    /**
     * A destroyed ad swallows its errors here, so notifyAdError after destroy only logs.
     */
    fun onError(error: JioAdError) {
        if (adView.adState != JioAdView.AdState.DESTROYED) {
            eventListener.onAdError(error)
        }
    }
}

/**
 * Hands the downloaded images of the ad to the renderer.
 */
internal class MediaDownloadCallback(private val renderer: NativeAdViewRenderer) : ResultCallback {
    override fun onResult(result: Map<String, CacheEntry>?) {
        renderer.onMediaDownloaded(result)
    }
}

/**
 * A click that opened the ad's page is counted; a click that opened nothing is not.
 */
internal class NativeAdClickListener(private val renderer: NativeAdViewRenderer) : AdPrepareCallback {
    override fun onAdPrepared() {
        renderer.onNativeAdClicked()
    }

    override fun onAdReleased() {
    }
}
