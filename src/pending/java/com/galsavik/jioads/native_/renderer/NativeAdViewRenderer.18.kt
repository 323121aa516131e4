/*
 * Fits a native ad into host views. resolveDynamicLayout picks a layout resource name from the
 * container's pixel size, or from the ad's content when no size is usable, and stores the chosen
 * size string in dynamicSize. For dynamic-display ads, addMainImageView reads that stored size to
 * size an ImageView and registers it through initDataHolder, so the size must be resolved first.
 * initDataHolder keeps an image holder in attributeMap and the view in viewMap under one shared
 * key. loadAd attaches the primary video player to the right container and reports success through
 * nativeAdCallback.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.SingleAppendHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.native_.NativeImageHolder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import com.galsavik.jioads.videomodule.VideoPlayer

class NativeAdViewRenderer(private var adView: AdViewContext, private val context: Context) {

    /**
     * Receives onVideoAdRendered(true) once loadAd has attached the player.
     */
    private var nativeAdCallback: NativeAdCallback? = null

    private var isClickable: Boolean = false
    private var carouselEnabled: Boolean = false
    private var autoRefreshStarted: Boolean = false

    private var primaryVideoView: VideoPlayer? = null
    private var mediaLayout: ViewGroup? = null
    private var customImageContainer: ViewGroup? = null

    /**
     * adContainer is preferred over adContainer2 when adIndex is 1, and its presence also gates
     * the reward branch of resolveDynamicLayout.
     */
    private var adContainer: ViewGroup? = null
    /**
     * loadAd does nothing but report an error unless adContainer2 is set.
     */
    private var adContainer2: ViewGroup? = null
    /**
     * imageWidth and imageHeight are passed unchanged to initDataHolder for content-stream and
     * interstitial main images.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var adWidth = 0
    /**
     * Size as "WxH" in dp, split on 'x' with width first, so "300x250" gives width 300 and height
     * 250.
     */
    private var dynamicSize: String? = null
    private var adParams2: MutableMap<String, Any>? = null
    private var eventMap: HashMap<String, Any> = HashMap()

    private var nativeAd: NativeAdResponse? = null

    /**
     * Set to 1 after loadAd attaches the player.
     */
    private var activePlayerIndex: Int = -1

    var isLoaded = false

    var textView: TextView? = null

    /**
     * attributeMap and viewMap share keys, so attributeMap[key] describes the image that belongs
     * in viewMap[key].
     */
    var attributeMap: HashMap<String, NativeImageHolder?> = HashMap()
    val viewMap: HashMap<String, View?> = HashMap()

    /**
     * Chooses the attach target by adIndex, wires player clicks only when the relevant container
     * is clickable, then marks player 1 active and notifies the callback.
     */
    fun loadAd() {
        if (adContainer2 != null) {

            // With adIndex 1 the player is attached with a null second argument, and clicks go to
            // onViewContainerClick.
            if (adView.adIndex == 1) {
                val message = AudioAdLogHelper.appendLogMessage(
                    adView, StringBuilder(), ": loadAd called ", "message"
                )
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }

                // The !! cannot fail here because this branch runs only when adContainer2 is
                // non-null.
                val container: ViewGroup? = (adContainer ?: adContainer2)
                if ((adContainer != null || adContainer2 != null)) {
                    primaryVideoView?.attachToContainer(
                        container!!, null, autoRefreshStarted
                    )
                }
                // Clickability is read from adContainer2 even when the player went into
                // adContainer.
                if (adContainer2?.isClickable == true) {
                    val clickableView = primaryVideoView?.getPlayerView()
                    clickableView?.setOnClickListener { view ->
                        onViewContainerClick(view)
                    }
                }
            } else {
                // Both views are made visible before attaching so the player lands in a shown
                // layout.
                adContainer2?.visibility = View.VISIBLE
                mediaLayout?.visibility = View.VISIBLE

                // mediaLayout wins; customImageContainer is used only for CUSTOM_NATIVE ads, and
                // if neither applies nothing is attached, yet the callback below still reports
                // true.
                if (mediaLayout != null) {
                    primaryVideoView?.attachToContainer(
                        mediaLayout!!, adContainer2, autoRefreshStarted
                    )
                } else if (customImageContainer != null && adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                    primaryVideoView?.attachToContainer(
                        customImageContainer!!, adContainer2, autoRefreshStarted
                    )
                }
                // Here clicks route to onContainerClick, gated by mediaLayout's clickability.
                if (mediaLayout?.isClickable == true) {
                    val clickableView = primaryVideoView?.getPlayerView()
                    clickableView?.setOnClickListener { view ->
                        onContainerClick(view)
                    }
                }
            }

            activePlayerIndex = 1

            nativeAdCallback?.onVideoAdRendered(true)
        } else {
            // No attach, no callback and no change to activePlayerIndex on this path.
            setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING,
                "Container set to null"
            )
        }
    }

    /**
     * Builds [width, height] strings, creates the main ImageView, and registers it only for
     * content-stream, interstitial or dynamic-display ads; for other types the view is built and
     * dropped.
     */
    fun addMainImageView() {
        // Stays an empty list unless one branch below fills it; a non-empty dynamicSize always
        // takes priority.
        var heightWidth: List<String>? = ArrayList<String>()
        // Check if the dynamic size is provided
        if (dynamicSize.isNullOrEmpty()) {
            // Reward or primary ads use the custom size when a content URL and custom height
            // exist, otherwise the screen size.
            if (adView.rewardFlag == true || adView.isPrimary == true) {
                if (!(adView.contentUrl.isNullOrEmpty()) && getCustomHeight().isNotEmpty()) {
                    heightWidth = listOf(getCustomWidth(), getCustomHeight())
                } else {
                    val message = AudioAdLogHelper.appendLogMessage(
                        adView,
                        StringBuilder(),
                        ": addMainImageView : Vertical Ad so considering Device width and Height",
                        "message"
                    )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    // The screen list holds height at index 0 and width at index 1, so they are
                    // swapped into [width, height]; a missing entry becomes "0", and non-integer
                    // text throws NumberFormatException in toInt.
                    val heightAndWidth = Utility.getScreenHeightAndWidth(context)
                    heightWidth = listOf(
                        (heightAndWidth.getOrNull(1) ?: "0").toInt().toString(),
                        (heightAndWidth.firstOrNull() ?: "0").toInt().toString()
                    )
                }
            }
        } else {
            // If the dynamic size is provided, split it into width and height
            heightWidth = dynamicSize?.split("x")
        }
        // Add the main image view
        val imageView = ImageView(context).apply {
            // Caps the image at the requested height, converted from dp to pixels, only when a
            // content URL and custom height are present.
            if (!(adView.contentUrl.isNullOrEmpty()) && getCustomHeight().isNotEmpty() && heightWidth?.get(
                    1
                ) != null
            ) {
                maxHeight =
                    Utility.convertDpToPixel(heightWidth!![1].toFloat())
            }
            // FIT_XY stretches the bitmap to the view's bounds, and adjustViewBounds lets the view
            // follow the image's aspect within maxHeight.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY

        }
        // These types size the holder from the imageWidth and imageHeight fields, not from
        // heightWidth.
        if (adView.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adView.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
            initDataHolder(
                imageWidth,
                imageHeight,
                imageView,
                nativeAd?.mainImageUrl,
                "mainImageByteArray",
                false
            )
            val message = AudioAdLogHelper.appendLogMessage(
                adView, StringBuilder(), ": image added", "message"
            )
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.i("merc", message)
            }
        } else if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            // A size of "320x50" registers a 320 by 50 holder under "mainImageByteArray".
            if (heightWidth != null) {
                val message = MessageBuilder.appendAdId(adView, StringBuilder(), ":  dynamic sizes : ")
                    .append(heightWidth[0].toInt()).append(
                        " x "
                    ).append(heightWidth[1].toInt()).toString()
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.i("merc", message)
                }
                initDataHolder(
                    heightWidth[0].toInt(),
                    heightWidth[1].toInt(),
                    imageView,
                    nativeAd?.mainImageUrl,
                    "mainImageByteArray",
                    false
                )
            }
        }
    }

    /**
     * Readiness just triggers refreshAd.
     */
    fun onAdReady() {
        refreshAd()
    }


    /**
     * Logs the clicked view, then hands off to handleNativeAdClick whatever view was passed.
     */
    fun onClick(v: View) {
        val message = adView.adId + ": onClick list of viewgroup1: " + v
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        handleNativeAdClick()
    }

    /**
     * Determine how to render ad in the provided Container
     */
    fun resolveDynamicLayout(dynamicSize: String?): String {
        // Container size is found in pixels by up to three overrides in order, and the last
        // matching one wins: a primary ad with a size uses that size in pixels, a reward ad with
        // adContainer uses the screen, and a container with rewardFlag exactly false uses the live
        // container again. A null rewardFlag skips both reward checks.
        var adContainerWidth = adView.container?.width ?: 0
        var adContainerHeight = adView.container?.height ?: 0
        // Stored first so that the fallback branch and addMainImageView see the requested size.
        this.dynamicSize = dynamicSize
        if (adView.isPrimary == true && !this.dynamicSize.isNullOrEmpty()) {
            val heightWidth = this.dynamicSize?.split("x")
            adContainerWidth = Utility.convertDpToPixel(heightWidth?.get(0)!!.toFloat())
            adContainerHeight = Utility.convertDpToPixel(heightWidth?.get(1)!!.toFloat())
        }
        if (adView.rewardFlag == true && adContainer != null) {
            val message = AudioAdLogHelper.appendLogMessage(
                adView,
                StringBuilder(),
                ": getContainerSize : Vertical Ad so considering Device width and Height",
                "message"
            )
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            val heightAndWidth = Utility.getScreenHeightAndWidth(context)
            val screenHeight = (heightAndWidth.firstOrNull() ?: "0").toInt()
            adContainerWidth = Utility.convertDpToPixel((heightAndWidth.getOrNull(1) ?: "0").toInt().toFloat())
            adContainerHeight = Utility.convertDpToPixel(screenHeight.toFloat())
        }
        if (adView.container != null && adView.rewardFlag == false) {
            adContainerWidth = adView.container?.width ?: 0
            adContainerHeight = adView.container?.height ?: 0
            val message =
                adView.adId + ": AdContainer height is :getContainerSize " + adContainerHeight + " Width is : " + adContainerWidth + " "
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            // A container not yet measured (zero or negative) forces the content-based fallback
            // below.
            if (adContainerWidth <= 0 || adContainerHeight <= 0) {
                adContainerWidth = 0
                adContainerHeight = 0
            }
        }
        if (adContainerWidth != 0 && adContainerHeight != 0) {
            this.dynamicSize = dynamicSize
            // Thresholds are converted to pixels so they compare directly with the container's
            // pixel size.
            val width970 = Utility.convertDpToPixel(970.0f)
            val width728 = Utility.convertDpToPixel(728.0f)
            val height600 = Utility.convertDpToPixel(600.0f)
            val width320 = Utility.convertDpToPixel(320.0f)
            val width300 = Utility.convertDpToPixel(300.0f)
            val height250 = Utility.convertDpToPixel(250.0f)
            val width160 = Utility.convertDpToPixel(160.0f)
            val height100 = Utility.convertDpToPixel(100.0f)
            val height90 = Utility.convertDpToPixel(90.0f)
            val height50 = Utility.convertDpToPixel(50.0f)

            // Each size is tried against the container; on a miss the method calls itself with the
            // next size in a fixed chain, 970x250, 970x90, 728x90, 320x100, 320x50, 300x600,
            // 300x250, 300x50, 160x600, which ends in "". So at most nine calls are made, and
            // dynamicSize holds the last size tried. For example, a container 360 by 120 dp in
            // pixels, asked for SIZE_970x250, fails three times and returns
            // jio_dynamic_ad_layout_320_100.
            return when (this.dynamicSize) {
                Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize -> if (width970 <= adContainerWidth && height250 <= adContainerHeight) "jio_dynamic_ad_layout_970_250" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize -> if (width970 <= adContainerWidth && height90 <= adContainerHeight) "jio_dynamic_ad_layout" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize -> if (width728 <= adContainerWidth && height90 <= adContainerHeight) "jio_dynamic_ad_layout" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize -> if (width320 <= adContainerWidth && height100 <= adContainerHeight) "jio_dynamic_ad_layout_320_100" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize -> if (width320 <= adContainerWidth && height50 <= adContainerHeight) "jio_dynamic_ad_layout" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize -> if (width300 <= adContainerWidth && height600 <= adContainerHeight) "jio_dynamic_ad_layout_300_600" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize -> if (width300 <= adContainerWidth && height250 <= adContainerHeight) "jio_content_stream" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize
                )

                Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize -> if (width300 <= adContainerWidth && height50 <= adContainerHeight) "jio_dynamic_ad_layout" else resolveDynamicLayout(
                    Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize
                )

                // The last size has no further fallback, and an unrecognised size string returns
                // "" at once.
                Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize -> if (width160 <= adContainerWidth && height600 <= adContainerHeight) "jio_dynamic_ad_layout_160_600" else ""
                else -> ""
            }
        } else {
            // With no usable container, NativeAdHelper.resolveDynamicSize picks a size from the ad
            // content, with orientation fixed to portrait and video or carousel ads flagged. The
            // result maps to the same layout names without any fit check and is saved to
            // dynamicSize.
            val isLandscape = false
            val mainImageUrl: String? = nativeAd?.mainImageUrl

            return when (NativeAdHelper.resolveDynamicSize(
                isLandscape,
                mainImageUrl,
                isNativeVideoAd() || carouselEnabled,
                adView.adList,
                nativeAd?.iconUrl,
                nativeAd?.title,
                nativeAd?.description,
                nativeAd?.ctaText,
                this.dynamicSize
            )) {
                Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize
                    "jio_dynamic_ad_layout_970_250"
                }

                Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                    "jio_dynamic_ad_layout"
                }

                Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                    "jio_dynamic_ad_layout"
                }

                Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize
                    "jio_dynamic_ad_layout_320_100"
                }

                Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize
                    "jio_dynamic_ad_layout"
                }

                Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize
                    "jio_dynamic_ad_layout_300_600"
                }

                Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize
                    "jio_content_stream"
                }

                Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize
                    "jio_dynamic_ad_layout"
                }

                Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize
                    "jio_dynamic_ad_layout_160_600"
                }

                else -> ""
            }
        }
    }


    /**
     * Registers an image slot for later loading; reusing a key replaces the earlier holder and
     * view in both maps.
     */
    fun initDataHolder(
        imageWidth: Int,
        imageHeight: Int,
        view: View,
        imageUrl: String?,
        key: String,
        loadImageFromCache: Boolean
    ) {
        val message = AudioAdLogHelper.appendLogMessage(
            adView, StringBuilder(), ": Inside initDataHolder", "message"
        )
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // The holder keeps the target size, URL and cache flag together so the loader can fill
        // viewMap[key].
        attributeMap[key] = NativeImageHolder(
            imageWidth, imageHeight, imageUrl, loadImageFromCache
        )
        viewMap[key] = view
        val imageMessage = SingleAppendHelper.appendString(
            StringBuilder().append(adView.adId).append(": key: ")
                .append(key).append(" , image : "), attributeMap[key]?.imageUrl,
            "message"
        )
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.i("merc", imageMessage)
        }
    }

    companion object {
        /**
         * As an extension declared in the companion, it is called as renderer.makeAdVisible() only
         * where the companion's members are in scope; it prepares all views with the flag true.
         */
        fun NativeAdViewRenderer.makeAdVisible() {
            prepareAllViews(true)
        }
    }
}
