package com.galsavik.jioads.native_.renderer

import android.content.Context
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
import com.galsavik.jioads.carousel.view.GameApi
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdEventListenerImpl
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdRefreshManager
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.MediaDownloader
import com.galsavik.jioads.videomodule.VideoPlayer
import com.galsavik.jioads.videomodule.utility.DeviceUtils
import layouts.ItemLayout
import org.json.JSONArray
import org.json.JSONException

internal class NativeAdViewRenderer(
    jioAdCallback: AdController,
    nativeAd: NativeAdResponse?,
    iJioAdView: AdViewContext,
    rHeaders: Map<String, String>,
    iJioAdViewController: AdEventListener,
    responseAdData: String,
    refreshRate: Int
) {
    private var impressionSent = false
    private var carouselAdReady: Boolean? = null
    private var isClickable = false
    private var carouselView: GameApi? = null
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
    private var autoRefreshStarted = false
    private var iconContainer: ViewGroup? = null
    private var carouselContainer: ViewGroup? = null
    private var currentIndex: Int = 0
    private var brandView: TextView? = null
    private var descriptionView: TextView? = null
    private var adContainer: ViewGroup? = null
    private var adTitle: String? = null
    private var adTimer: NativeAdRefreshManager? = null
    private var carouselReady = false
    private var clearMediaOnEmpty2: Boolean = false
    private var adContainer2: ViewGroup? = null
    private var nativeAdCallback: NativeAdCallback? = null
    private var dynamicSize: String? = null
    private var isLoadingDone = false
    private var adDescription: String? = null
    private var interstitialActivity: InterstitialActivity? = null
    private var isAutoPlay2 = false
    private var customImageContainer: ViewGroup? = null
    private var isCarousel = false

    private var clearMediaOnEmpty = true
    private var isAutoPlay = true
    private var attributeMap = HashMap<String, String>()
    private val viewMap = HashMap<String, View>()
    private var adDuration: Int = -1
    private var customWidth = -1
    private var customHeight = -1
    private var previousIndex = -1
    private var isEnabled = true
    private var clickableViews: List<View> = ArrayList()
    private var imageWidth = 320
    private var imageHeight = 200
    private val adAssetMap = LinkedHashMap<String, Any>()
    private var adSizeKey: String = ""
    private var clickType: String = "0"
    private var adParams: Map<*, *> = HashMap<Any, Any>()
    /**
     * The handler is created only on first access. It is bound to the main looper, so anything
     * posted to it runs on the UI thread whatever the calling thread.
     */
    private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private var adIndex: Int = 3000
    private var activePlayerIndex = 1
    private var startTime: Long? = -1L
    private val maxRetries = 5
    private var isPaused: Boolean = true
    private var isFirstPlay = true
    private var shouldRefresh = true
    private var adPosition: String = ""
    private var carouselIndex = -1

    private var adView: AdViewContext
    private var adParams2: Map<String, String>
    private var adKey: String
    private var clickedUrls: HashMap<String, Long>
    private var eventMap: HashMap<String, String>
    private var nativeAd: NativeAdResponse?
    private val adController: AdEventListener
    private val controller: AdController
    private val context: Context?
    private val refreshRate: Int
    private val viewCallbacks: ViewCallbacks

    /**
     * clearAllData() runs before any constructor argument is stored, so it cannot depend on the
     * values assigned below.
     */
    init {
        clearAllData()
        this.adView = iJioAdView
        this.adParams2 = rHeaders
        this.adKey = responseAdData
        // The map is cleared before the headers are copied in, so it holds only this response's
        // headers and nothing left from an earlier one.
        getMapValue().clear()
        getMapValue().putAll(adParams2)

        // A missing duration is kept as -1.
        adDuration = iJioAdView.duration ?: -1

        clickedUrls = HashMap()
        eventMap = HashMap()

        // Starts at -1 so that, if the lookup below throws, carouselIndex is set to -1 instead of
        // a layout value.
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
        // Index 0 is used as the width and index 1 as the height, replacing the 320x200 defaults.
        imageWidth = getDisplaySize()[0]
        imageHeight = getDisplaySize()[1]
        AdLogger.logInfo("${iJioAdView.adId}: NativeAdViewRenderer inside init refreshRate value: $refreshRate")

        // Built last, so every field is already assigned when this instance is passed in.
        viewCallbacks = ViewCallbacks(iJioAdView, this, jioAdCallback, iJioAdViewController)
    }

    /**
     * The state is set to INTERACTED before onAdClick() fires, so the listener already sees the
     * interacted state. The controller must implement AdCallbackHandler, or the cast throws.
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
     * Collects the image URLs to download, keyed by the names the download callback receives. A
     * URL that is null or empty is never added.
     */
    private fun cacheAndPrepareAdIfMediaCachingTrue() {
        val startMessage = "${adView.adId}: inside cacheAndPrepareAdIfMediaCachingTrue "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", startMessage)
        }
        val mediaUrls = HashMap<String, String?>()
        var customImageUrl: String? = null

        val iconUrl = nativeAd?.iconUrl
        if (!TextUtils.isEmpty(iconUrl)) {
            mediaUrls["iconByteArray"] = iconUrl
            val message = "${adView.adId}: Icon image Url: $iconUrl"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
        }

        val mainImageUrl = nativeAd?.mainImageUrl
        // Infeed ads never download the main image. The same rule applies to the medium image
        // below.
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
                    // For example, a requested size of 300 by 250 looks up "300x250". If the key
                    // is absent, or getString throws, customImageUrl stays null and no custom
                    // image is queued.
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

        // No image URL at all is fatal, except for carousel and native video ads, which render
        // without downloaded images.
        if (mediaUrls.isEmpty() && !isCarousel && !isNativeVideoAd()) {
            val message = "${adView.adId} cacheAndPrepareAdIfMediaCachingTrue : All the ad image urls are null test"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            notifyAdError(JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY, "All the ad image urls are null")
        } else {
            // adController must be an AdEventListenerImpl, or this cast throws.
            val mediaType = (adController as AdEventListenerImpl).viewController.mediaType
            // Only IMAGE, ALL and VIDEO are accepted. Any other media type fails even when image
            // URLs are present.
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
                // If the context is null or the view is destroyed, the download is skipped. Only a
                // log line is written and no error callback fires.
                if (context != null && adView.adState != JioAdView.AdState.DESTROYED) {
                    val viewController = (adController as AdEventListenerImpl).viewController
                    val selectedType = viewController.mediaType
                    // The download always requests the IMAGE type. When VIDEO is selected, this
                    // flag is false and is passed to the downloader as-is.
                    val isImageEnabled =
                        selectedType == JioAds.MediaType.IMAGE || selectedType == JioAds.MediaType.ALL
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
     * Children are removed before the references are dropped, so the detached views leave no
     * orphaned children behind. Resetting isLoaded means the next load rebuilds the layout.
     * adContainer and customImageContainer are not touched here.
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
}
