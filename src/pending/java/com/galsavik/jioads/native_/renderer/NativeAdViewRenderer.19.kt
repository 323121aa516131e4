/*
 * Picks a layout resource key for a native ad from a requested display size and the space
 * available, then fits the icon, carousel and main image views into the ad container.
 * resolveDynamicLayout2 measures the container, or the screen for reward ads, and works down a
 * chain of sizes until one fits; without usable measurements it asks NativeAdHelper for a size
 * instead. renderNativeLayout reads adContainer, nativeAd, dynamicSize and carouselEnabled, which
 * must be set first, and returns false after reporting failure through setJioAdError2. The adView
 * field is lateinit, so every method throws if it runs before adView is assigned.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galsavik.jioads.adinterfaces.ErrorFactory
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdHelper
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import java.net.URL
import java.util.Locale

internal class NativeAdViewRenderer(
    private val context: Context,
) {

    /**
     * Root view that is searched by tag for the icon and media layouts; when null, neither layout
     * is found and rendering skips both.
     */
    private var adContainer: ViewGroup? = null
    private var mediaLayout: ViewGroup? = null
    /**
     * Written by resolveDynamicLayout2 with the last size it tried and read by renderNativeLayout,
     * whose carousel check splits it on "x" and parses the second part.
     */
    private var dynamicSize: String? = null
    /**
     * Found once by tag and then cached, unlike mediaLayout, which is looked up again on every
     * render.
     */
    private var iconLayout: FrameLayout? = null
    private var isClickable: Boolean = false
    /**
     * Can be switched off by renderNativeLayout for non-first ads, small sizes or missing views;
     * it is never switched on in this class.
     */
    private var carouselEnabled = false
    private var carouselContainer: ViewGroup? = null
    /**
     * Must be assigned before any method runs; every log line and state change reads it.
     */
    private lateinit var adView: AdViewContext
    private var nativeAdCallback: NativeAdCallback? = null
    private var nativeAd: NativeAdResponse? = null
    private var videoDelayHandler: Handler? = null
    private var videoDelayRunnable: Runnable? = null
    /**
     * Only used in the log message of showVideoAdAfterDelay here.
     */
    private var videoDelaySeconds = 0

    /**
     * Logging is done only when the SDK log level is not NONE, the same guard every log line in
     * this class uses; the click is then handed to handleNativeAdClick whatever child view was
     * tapped.
     */
    private fun onViewGroupChildClick(view1: View) {
        val message = "${adView.adId}: onClick list of viewgroup2= $view1"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        handleNativeAdClick()
    }

    private fun showVideoAdAfterDelay() {
        val message = "${adView.adId}: Showing video ads after load ad $videoDelaySeconds seconds"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // After the delayed show runs, the handler and runnable references are cleared so no
        // delayed task is still recorded as pending.
        showVideoAd2()
        videoDelayRunnable = null
        videoDelayHandler = null
    }

    private fun prepareAllViewsWithoutShow() {
        // Same preparation as prepareAllViews, always with false as its argument.
        prepareAllViews(false)
    }

    /**
     * Returns a layout key, or an empty string when nothing fits or the size is unknown. Each
     * recursive fallback call overwrites this.dynamicSize, so after a fallback it holds the size
     * that was finally tried, not the one first requested.
     */
    private fun resolveDynamicLayout2(dynamicSize: String?): String {
        this.dynamicSize = dynamicSize
        var containerWidth = (adView?.container?.width ?: 0)
        var containerHeight = (adView?.container?.height ?: 0)
        // For primary ads, a non-empty size in "WxH" form is turned into pixels as the container
        // size; the later checks can still overwrite it.
        if (adView.isPrimary == true) {
            if (dynamicSize?.isEmpty() == false) {
                containerWidth =
                    Utility.convertDpToPixel(dynamicSize?.split("x")?.get(0)!!.toFloat())
                containerHeight =
                    Utility.convertDpToPixel(dynamicSize?.split("x")?.get(1)!!.toFloat())
            }
        }
        // Reward ads with a container ignore its bounds and use the screen: the first entry of the
        // returned pair is taken as height and the second as width, and a missing entry counts as
        // 0.
        if (adView.rewardFlag == true && adContainer != null) {
            val verticalMessage =
                "${adView.adId}: getContainerSizeForVastAd : Vertical Ad so considering Device width and Height"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", verticalMessage)
            }
            val sizePair = Utility.getScreenHeightAndWidth(context)

            containerHeight =
                (sizePair.firstOrNull() ?: "0").toInt()
            containerWidth =
                (sizePair.getOrNull(1) ?: "0").toInt()
            containerWidth = Utility.convertDpToPixel(containerWidth)
            containerHeight = Utility.convertDpToPixel(containerHeight)
        }
        // Non-reward ads with a container use its current bounds. A view that has not been laid
        // out yet reports 0, and any non-positive side zeroes both, which sends control to the
        // helper-based branch below.
        if (adView?.container != null && adView.rewardFlag == false) {
            containerWidth = (adView?.container?.width ?: 0)
            containerHeight = (adView.container?.height ?: 0)
            val containerMessage =
                "${adView.adId}: AdContainer height is :getContainerSizeForVastAd " + containerHeight + " Width is : " + containerWidth + " "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", containerMessage)
            }
            if ((containerWidth <= 0) || (containerHeight <= 0)) {
                containerWidth = 0
                containerHeight = 0
            }
        }
        // Each size is checked by comparing its dp width and height, converted to pixels, against
        // the container; on a miss the next smaller size is tried. For example, with a 400x300 dp
        // container, a 970x250 request fails at 970x90 and 728x90 because the width is too small,
        // then fits at 320x100 and returns "jio_dynamic_ad_layout_320_100".
        if (containerHeight != 0 && containerWidth != 0) {
            val width970Pixels = Utility.convertDpToPixel(970f)
            val height728Pixels = Utility.convertDpToPixel(728f)
            val height600Pixels = Utility.convertDpToPixel(600f)
            val height320Pixels = Utility.convertDpToPixel(320f)
            val height300Pixels = Utility.convertDpToPixel(300f)
            val height250Pixels = Utility.convertDpToPixel(250f)
            val height160Pixels = Utility.convertDpToPixel(160f)
            val height100Pixels = Utility.convertDpToPixel(100f)
            val height90Pixels = Utility.convertDpToPixel(90f)
            val height50Pixels = Utility.convertDpToPixel(50f)

            val dynamicLayoutKey: String
            when (dynamicSize) {
                Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize -> {
                    if (width970Pixels <= containerWidth && height250Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout_970_250"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize -> {
                    if (width970Pixels <= containerWidth && height90Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize -> {
                    // The value converted from 728 is compared against the width here, and the
                    // 320, 300 and 160 values are used as widths in the later cases too.
                    if (height728Pixels <= containerWidth && height90Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize -> {
                    if (height320Pixels <= containerWidth && height100Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout_320_100"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize -> {
                    if (height320Pixels <= containerWidth && height50Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize -> {
                    if (height300Pixels <= containerWidth && height600Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout_300_600"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize -> {
                    if (height300Pixels <= containerWidth && height250Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_content_stream"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize)
                    }
                }
                Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize -> {
                    if (height300Pixels <= containerWidth && height50Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout"
                    } else {
                        dynamicLayoutKey = this.resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize)
                    }
                }
                // The last size in the chain: if even this does not fit, the result is empty
                // rather than another fallback.
                Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize -> {
                    if (height160Pixels <= containerWidth && height600Pixels <= containerHeight) {
                        dynamicLayoutKey = "jio_dynamic_ad_layout_160_600"
                    } else {
                        dynamicLayoutKey = ""
                    }
                }
                else -> {
                    dynamicLayoutKey = ""
                }
            }
            return dynamicLayoutKey
        } else {
            val isNativeAd = false
            var isMultiImage = false
            val imageUrl = this.nativeAd?.mainImageUrl
            if (this.isNativeVideoAd() || this.carouselEnabled ) {
                isMultiImage = true
            }
            val list = adView.adList
            val rendererKey: String = NativeAdHelper.getDynamicLayoutKey(
                isNativeAd,
                imageUrl,
                isMultiImage,
                list,
                this.nativeAd?.iconUrl,
                this.nativeAd?.title,
                this.nativeAd?.description,
                this.nativeAd?.ctaText ?: null,
                this.dynamicSize
            )
            val displayStr: String
            // The size string returned by the helper is mapped to the same layout keys as the
            // measured branch and stored in dynamicSize; an unrecognised result leaves dynamicSize
            // unchanged and returns an empty string.
            when (rendererKey) {
                Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize
                    displayStr = "jio_dynamic_ad_layout_970_250"
                }
                Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                    displayStr = "jio_dynamic_ad_layout"
                }
                Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                    displayStr = "jio_dynamic_ad_layout"
                }
                Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize
                    displayStr = "jio_dynamic_ad_layout_320_100"
                }
                Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_320x50.dynamicSize
                    displayStr = "jio_dynamic_ad_layout"
                }
                Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize
                    displayStr = "jio_dynamic_ad_layout_300_600"
                }
                Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize
                    displayStr = "jio_content_stream"
                }
                Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize
                    displayStr = "jio_dynamic_ad_layout"
                }
                Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize -> {
                    this.dynamicSize = Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize
                    displayStr = "jio_dynamic_ad_layout_160_600"
                }
                else -> {
                    displayStr = ""
                }
            }
            return displayStr
        }
    }

    /**
     * Logs the failure, builds an error through ErrorFactory, marks the ad as FAILED and passes
     * the error type and the factory's description to the callback. If no callback is set, only
     * the state change happens.
     */
    private fun setJioAdError2(
        errorType: JioAdError.JioAdErrorType,
        errorDescription: String,
    ) {
        val logMessage = "${adView.adId} : $errorDescription"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.e("merc", logMessage)
        }
        var error = ErrorFactory.createError(JioAdError.Companion, errorType, errorDescription)
        val errorMessage = "${adView.adId}: NativeAd: setJioAdError() ERROR: ${error.errorDescription}"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.e("merc", errorMessage)
        }
        adView.adState = JioAdView.AdState.FAILED
        nativeAdCallback?.onError(errorType, error.errorDescription)
    }


    /**
     * Returns true when rendering may go on and false once an error has been reported. Ads that
     * are not content stream, interstitial or dynamic display, or that have no media layout, skip
     * the main image step and still return true.
     */
    fun renderNativeLayout(): Boolean {
        val insideMessage = "${adView.adId}: inside handleIconLayoutAddUrlInList"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", insideMessage)
        }
        if (this.iconLayout == null) {
            this.iconLayout = adContainer?.findViewWithTag("NativeIconLayout") as FrameLayout?
        }
        this.mediaLayout = adContainer?.findViewWithTag("NativeMediaLayout") as ViewGroup?
        if (this.iconLayout != null) {
            // The icon URL is used first. For dynamic display ads at the 728x90, 320x100 or 970x90
            // sizes, the main image stands in for a missing icon and the icon is marked not
            // clickable. Other ads without an icon hide the icon layout.
            if (!TextUtils.isEmpty(this.nativeAd?.iconUrl)) {
                renderIcon(this.nativeAd?.iconUrl)
            } else if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && (dynamicSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_320x100.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize)) {
                // If no main image exists either, the icon layout is left as it is rather than
                // hidden.
                if (!TextUtils.isEmpty(this.nativeAd?.mainImageUrl)) {
                    val mainImageMessage =
                        "${adView.adId}: icon url is null and main image is available so considering main image"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", mainImageMessage)
                    }
                    renderIcon(this.nativeAd?.mainImageUrl)
                    this.isClickable = false
                }
            } else {
                val iconHiddenMessage = "${adView.adId}: icon layout is null so making it invisible"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", iconHiddenMessage)
                }
                this.iconLayout?.visibility = View.GONE
            }
        }
        // The carousel is considered only for the first ad and only when dynamicSize is at least
        // 250 tall. For example, "300x250" passes while "320x100" turns the carousel off. A
        // non-empty size without an "x" or with a non-numeric height throws here.
        if (adView.adIndex == 0) {
            if (TextUtils.isEmpty(dynamicSize) || dynamicSize!!.split("x")[1].toInt() < 250) {
                val disableMessage = "${adView.adId}: disable carousel for small custom sizes"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", disableMessage)
                }
                this.carouselEnabled = false
            } else {
                // A carousel without its container may continue only if a main image or a video is
                // present; otherwise it fails with insufficient elements.
                if (this.carouselEnabled && carouselContainer == null) {
                    if (nativeAd?.mainImageUrl?.isEmpty() == false || isNativeVideoAd()) {

                    } else {
                        setJioAdError2(
                            JioAdError.JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                            "carousal container is not available"
                        )
                        this.carouselEnabled = false
                        return false
                    }
                }
                // With the carousel off, a carousel container alone cannot show the ad, so the
                // absence of a media layout is a failure.
                if (!this.carouselEnabled && this.carouselContainer != null && this.mediaLayout == null) {
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                        "carousel ad is not available"
                    )
                    this.carouselEnabled = false
                    return false
                }
            }
        } else {
            val disableMessage = "${adView.adId}: disable carousel for small custom sizes"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", disableMessage)
            }
            this.carouselEnabled = false
        }

        if (this.mediaLayout != null && (adView.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adView.adType == JioAdView.AD_TYPE.INTERSTITIAL || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)) {
            // The main image is used only when no carousel is shown and the ad has no media URL.
            if (!this.carouselEnabled && nativeAd?.mediaUrl.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(this.nativeAd?.mainImageUrl)) {
                    val imageUrl = this.nativeAd?.mainImageUrl
                    AdLogger.logInfo("${adView.adId}: Main image url: $imageUrl")
                    if (this.mediaLayout != null) {
                        try {
                            // An unparseable URL throws here and is caught below, which turns it
                            // into an insufficient-elements failure.
                            val urlObj = URL(imageUrl)

                            val path: String? = urlObj.path
                            // file name is the part after the last '/' or '\'
                            val fileName = if (path == null) {
                                null
                            } else {
                                // The file name is whatever follows the last slash or backslash;
                                // with neither, the index is -1 and the whole path is kept. For
                                // example, "/img/banner.GIF" yields "banner.GIF", which counts as
                                // a GIF.
                                val slashIndex = path.lastIndexOf('/')
                                val backslashIndex = path.lastIndexOf('\\')
                                val lastIndex = maxOf(slashIndex, backslashIndex)
                                path.substring(lastIndex + 1)
                            }

                            val fileNameMessage = "${adView.adId}: File name = $fileName"
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", fileNameMessage)
                            }

                            if (!TextUtils.isEmpty(fileName)) {
                                val isGif = fileName?.lowercase(Locale.ROOT)?.endsWith(".gif") ?: false
                                // GIFs take the renderMainImage path and return at once; every
                                // other image goes to addMainImageView.
                                if (isGif) {
                                    this.renderMainImage()
                                    return true
                                }
                            }

                            this.addMainImageView()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            setJioAdError2(
                                JioAdError.JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                                "main image could not be rendered"
                            )
                            return false
                        }
                    } else {
                        val noMediaMessage = "${adView.adId}: No mediaLayout available to render image"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", noMediaMessage)
                        }
                    }
                } else {
                    AdLogger.logError("${adView.adId}: Main Image Url is not present")
                    // Without a main image, only a video ad may continue; any other ad fails with
                    // an empty error description.
                    if (!isNativeVideoAd()) {
                        setJioAdError2(JioAdError.JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS, "")
                        return false
                    }
                }
            }
        }
        return true
    }

}
