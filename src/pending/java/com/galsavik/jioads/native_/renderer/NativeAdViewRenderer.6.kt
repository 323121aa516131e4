/*
 * Builds the native ad's container view for several formats (carousel, dynamic display,
 * interstitial, content stream, custom) and then hands it on for attaching or rendering. Every
 * prepare method reads nativeAd and adView, decides whether a unified ad only needs an impression
 * plus a delayed callback, and otherwise picks a built-in layout, an inflated resource or a custom
 * container into adContainer. Shared state such as adContainer, dynamicSize, carouselContainer and
 * carouselReady is written by one prepare method and read by later ones. For example,
 * prepareDynamicDisplayAd2 sets carouselContainer and carouselReady, and prepareCarouselAd2 then
 * uses both. Failures are reported through setJioAdError2 and, in most paths, also logged with
 * Utility.logError.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.galsavik.jioads.adinterfaces.JioAdError.JioAdErrorType
import com.galsavik.jioads.adinterfaces.JioAdView.AD_TYPE
import com.galsavik.jioads.adinterfaces.JioAdView.AdState
import com.galsavik.jioads.adinterfaces.JioAdView.ORIENTATION_TYPE
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.carousel.view.CarouselView
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.AdLogAppender
import com.galsavik.jioads.instream.audio.ExceptionMessageBuilder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdHelper
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.Utility

import fe.LayoutResources
import os.q_2

/**
 * Holds the view state for one native ad render, wrapping the ad view, its event listener and its
 * controller; the prepare methods share the mutable fields below.
 */
class NativeAdViewRenderer(
    val context           : Context?,
    var adView: AdViewContext,
    val adController: AdEventListener,
    val controller: AdController,
) {

    /**
     * Parsed ad response; adFormat, carouselData, displaySize and the media data are read from it,
     * and a null value sends every format check down its non-unified branch.
     */
    var nativeAd          : NativeAdResponse? = null
    var adParams          : Map<String, String>? = null
    var adIndex           : Int = 0
    var nativeAdCallback  : NativeAdCallback? = null
    /**
     * -1 means no custom layout was given. The dynamic display and content stream paths then
     * inflate a built-in layout instead of calling setCustomContainer.
     */
    var customLayoutId    : Int = -1
    /**
     * Ad size as a "WxH" string in dp; the custom-container path overwrites it with the chosen
     * layout size, and the dynamic path splits it to size the inflated container.
     */
    var dynamicSize       : String? = null
    /**
     * In the interstitial path this is set from the second entry of the size read from extras.
     */
    var customHeight      : Int = 0
    /**
     * In the interstitial path a value of -1 here selects createLayout() instead of
     * setCustomContainer().
     */
    var customWidth       : Int = 0
    /**
     * Index passed to CarouselView when the carousel is built.
     */
    var isCarousel        : Boolean = false
    var carouselIndex     : Int = 0
    var attributeMap: HashMap<String, String>? = null
    var orientationType: ORIENTATION_TYPE? = null
    /**
     * Rebuilt as an empty list at the start of every custom render, so views from an earlier
     * render are not kept.
     */
    var clickableViews: MutableList<View>? = null
    var mediaLayout: ViewGroup? = null
    var adParams2: Map<String, String>? = null
    var adWidth: Int = 0
    var isLoaded: Boolean = false
    var clickable: Boolean = false
    /**
     * Root view of the rendered ad; the prepare paths may replace it several times before
     * attachNativeAdView or renderLayouts reads it.
     */
    var adContainer: ViewGroup? = null
    var titleView: TextView? = null
    var iconLayout: FrameLayout? = null
    var textView: TextView? = null
    var impressionSent = false
    /**
     * Found by the "JioCarouselAd" tag inside adContainer when the ad index is 0;
     * prepareCarouselAd2 dereferences it with !!, so it must be set before that call.
     */
    var carouselContainer: ViewGroup? = null
    /**
     * When true, custom rendering skips the image/media layout size check, and the custom
     * container size is chosen as if the ad were a video ad.
     */
    var carouselEnabled: Boolean=false
    var isPaused: Boolean = false
    var carouselView: CarouselView? = null
    /**
     * True only when the dynamic display layout name is "jio_content_stream"; passed into
     * CarouselView.
     */
    var carouselReady = false
    /**
     * Null until the first carousel preparation, which sets it to false before building the view.
     */
    var carouselAdReady: Boolean? = null

    /**
     * Builds a CarouselView from the response's carousel data, attached to carouselContainer, with
     * a NativeCarouselListener that points back to this renderer. If nativeAd or its carouselData
     * is null, no view is built and carouselView keeps its previous value.
     */
    fun prepareCarouselAd2() {
        val message = adView.getAdId().toString() + ": inside prepareCarouselAd()"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // Reset before construction so any readiness signal must come after this call.
        carouselAdReady = false
        val carouselListener = NativeCarouselListener(this)
        nativeAd?.carouselData?.let {
            carouselView = CarouselView(
                adView,
                adController,
                carouselContainer!!,
                it,
                carouselIndex,
                carouselListener,
                carouselReady
            )
        }
    }

    /**
     * Chooses and sizes the container for a dynamic display ad, then attaches it; the ad index
     * selects the branch (1 = size validation only, others = layout inflation or a custom
     * container).
     */
    fun prepareDynamicDisplayAd2() {
        AdLogAppender.logMessage(adView, StringBuilder(), ": NativeAd: prepareDynamicDisplayAd() called ")

        // Assigned only in the custom-layout branch, where it becomes the new dynamicSize.
        val s: String?

        try {



            // Create the ad container if the ad view is not visible
            if (!adView.isVisible()) {
                // A hidden ad view always gets a fresh container, so an earlier container is not
                // reused.
                adContainer = RelativeLayout(context)
            }

            var isUnified = false


            // Ad index 1 is never treated as unified; for other indexes the flag comes from q_2.B
            // applied to adFormat and "UNIFIED_AD", and a null format leaves it false.
            if (adView.getAdIndex() != 1) {
                isUnified = nativeAd?.adFormat?.let { q_2.B(it, "UNIFIED_AD", false, 2, null) } == true
            }

            if (isUnified) {
                // Unified ads only register the impression here; no layout is chosen and the rest
                // of the rendering starts from the delayed callback.
                registerImpression(adContainer, null)
                // Posted on adContainer itself, so if adContainer is null the safe call skips it
                // and the callback is never scheduled.
                adContainer?.postDelayed({
                    onAttachSuccessParseError(this)
                }, 1000)
            } else {
                if (customLayoutId == -1) {
                    AdLogger.debug(adView.getAdId() + ": set native dynamic display")
                    // For ad index 1 without a reward flag, only the size is validated; the
                    // existing adContainer is kept and attached below.
                    if (adView.getAdIndex() == 1) {
                        if (adView.getRewardFlag() != true) {
                            val displayAdSize = getDynamicDisplaySize()
                            val numWidthHeightArray: List<String>

                            val displayAdWidth = this.getDisplayAdWidth(displayAdSize)
                            val displayAdHeight = this.getDisplayAdHeight(displayAdSize)
                            AdLogger.debug(adView.getAdId() + " : For VAST Ad type :" + "layoutName: " + displayAdSize + ". Display ad width: " + displayAdWidth + ",height: " + displayAdHeight)

                            // Retrieve the ad dimension string
                            val s2 = getDimensionString()
                            // Expects "WxH": for "300x250" the parts are 300 and 250. A missing
                            // "x" or a non-numeric part throws, and the outer catch reports
                            // ERROR_RENDITION_ERROR.
                            numWidthHeightArray = s2.split("x")
                            val width = numWidthHeightArray[0].toFloat()
                            val height = numWidthHeightArray[1].toFloat()

                            // Convert width and height values from dp to pixels
                            val convertedWidth = Utility.convertDpToPixel(width)
                            val convertedHeight = Utility.convertDpToPixel(height)

                            // Reject the ad if the custom or converted size is below 300x250
                            if ((getCustomHeight().length > 0 && getCustomHeight()
                                    .toInt() < 250
                                        || getCustomWidth().length > 0 && getCustomWidth()
                                    .toInt() < 300)  || convertedWidth < 300 || convertedHeight < 250
                            ) {

                                AdLogger.error("${adView.getAdId()} : For vast Ad response Display Size not valid")
                                setJioAdError2(
                                    JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                                    ""
                                )
                                return
                            }

                        }
                    } else {

                    // A visible JSON-response ad that already has a container keeps it unchanged.
                    if (adView.isVisible() && adContainer != null && nativeAdCallback?.getResponseType() == "JSON") {
                        // Do nothing
                    } else {
                        if (adContainer == null) {
                            adContainer = RelativeLayout(context)
                        }

                        val layoutName = getDynamicDisplaySize()

                        // An empty layout name is rejected only when a content URL exists;
                        // otherwise it falls through, getIdentifier returns 0, and a plain
                        // RelativeLayout is used.
                        if (layoutName.isEmpty() && !adView.getContentUrl().isNullOrEmpty()) {

                            setJioAdError2(
                                JioAdErrorType.ERROR_WRONG_AD_SIZE,
                                "Wrong Ad size received for dynamic display"
                            )
                            return
                        }

                        // Set before inflation so a later carousel build knows whether the content
                        // stream layout was chosen.
                        carouselReady = layoutName == "jio_content_stream"

                        // Get the resource ID dynamically
                            val layoutResourceId = context?.resources?.getIdentifier(
                                layoutName,
                                "layout",
                                context?.packageName
                            )


                        // If resource ID is not 0, inflate the layout
                        adContainer = if (layoutResourceId != null && layoutResourceId != 0) {
                            // The layout root is cast to RelativeLayout; a different root type
                            // throws and ends in the rendition error of the outer catch.
                            LayoutInflater.from(context)
                                .inflate(layoutResourceId, null) as RelativeLayout
                        } else {
                            // If resource ID is 0, create a default layout
                            AdLogger.debug("${adView.getAdId()}: layoutResourceId is not set for dynamic display ad")
                            RelativeLayout(context)
                        }

                        // Set layout parameters for the ad container
                        val displayAdSize = dynamicSize?.split("x")?.toTypedArray()

                        // For dynamicSize "320x480", the container gets 320 by 480 dp converted to
                        // pixels; a null size or one with no "x" only logs and leaves the inflated
                        // layout's own params.
                        if (displayAdSize != null && displayAdSize.size >= 2) {
                            val widthString = displayAdSize[0]
                            val heightString = displayAdSize[1]

                            val width = widthString.toFloat()
                            val height = heightString.toFloat()
                            // Applied to the new container, whose layout params replace any set by
                            // the inflater.
                            adContainer?.layoutParams = ViewGroup.LayoutParams(
                                Utility.convertDpToPixel(width),
                                Utility.convertDpToPixel(height)
                            )
                            AdLogger.debug("${adView.getAdId()}:" + "layoutName: $layoutName. Display ad width: $widthString,height: $heightString")
                        } else {
                            // Handle the case when the displayAdSize array is null or its length is less than 2
                            AdLogger.error("Error in prepareDynamicDisplayAd displayAdSizeArray is null ")
                        }


                    }
                }

                } else {
                    // Set native dynamic display custom container here
                    s = if (getCustomHeight().length > 0 && getCustomWidth().length > 0) {
                        getCustomWidth() + "x" + getCustomHeight()
                    } else {
                        // When either custom dimension is empty, the size comes from
                        // NativeAdHelper.getLayoutSize using the display size and media data, with
                        // video sizing requested for video or carousel ads.
                        val response = nativeAd
                        NativeAdHelper.getLayoutSize(
                            false,
                            response?.displaySize,
                            isNativeVideoAd() || carouselEnabled,
                            adView.getAdList(),
                            response?.imageData,
                            response?.iconData,
                            response?.videoData,
                            response?.mediaData,
                            dynamicSize
                        )
                    }
                    // Stored before the dimension check so the chosen size is kept on the renderer
                    // even if the check below rejects the ad.
                    dynamicSize = s
                    // Retrieve dimension string and convert it to an array of strings
                    val s2 = getDimensionString()
                    val numWidthHeightArray = s2.split("x")
                    val width = numWidthHeightArray[0].toFloat()
                    val height = numWidthHeightArray[1].toFloat()

                    // Convert width and height values from dp to pixels
                    val convertedWidth = Utility.convertDpToPixel(width)
                    val convertedHeight = Utility.convertDpToPixel(height)

                    // For VAST ads, reject the ad if the custom or converted size is below 300x250
                    if(adView.getAdIndex() == 1 &&  (getCustomHeight().length > 0 && getCustomHeight()
                            .toInt() < 250
                                || getCustomWidth().length > 0 && getCustomWidth()
                            .toInt() < 300 || convertedWidth < 300 || convertedHeight < 250)
                        ) {

                        AdLogger.error("${adView.getAdId()} : For vast Ad response Display Size not valid")
                        setJioAdError2(
                            JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                            ""
                        )
                        return

                    }

                        AdLogger.debug("${adView.getAdId()}: set native dynamic display custom container here")
                        // Reached only after the size check passes, so rejected ads never get a
                        // custom container.
                        setCustomContainer()

                }

            }

            // Handle carousel container
            if (adView.getAdIndex() == 0) {
                // Runs after every non-returning branch; if the tag is absent the field becomes
                // null, which prepareCarouselAd2 would not accept.
                carouselContainer = adContainer?.findViewWithTag("JioCarouselAd")
            }

            // Proceed with further actions like attaching ad container
            attachNativeAdView()

        } catch (e: Exception) {
            // Any failure above, including parse, cast and inflation errors, ends here as one
            // rendition error.
            val myprint = "Error in prepareDynamicDisplayAd: " + Utility.printStacktrace(e)
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", myprint)
            }

            // Set error
            val errorMsg = "NativeAdView showDynamicDisplayAd catch:: ${e.message}"
            val errorType = JioAdErrorType.ERROR_RENDITION_ERROR
            // Reports the error first, then logs it; the context is passed only while the ad is
            // not destroyed.
            setJioAdError2(
                errorType,
                errorMsg
            )
            // adController must be an AdController2 for the CDN log info and log params to be
            // read.
            Utility.logError(
                if (adView.getAdState() !== AdState.DESTROYED) adView.getContext() else null,
                adView.getAdId(),
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.build(e, StringBuilder("exception:")),
                (adController as AdController2).controller.getCdnLogInfo(),
                "prepareDynamicDisplayAd",
                (adController as AdController2).controller.getLogParams(),
                adView.getVastXml(),
                errorType.errorCode,
                false
            )
        }



    }

    /**
     * Builds the container for a native interstitial, using either the built-in layout or a custom
     * container depending on the width taken from extras.
     */
    fun prepareInterstitialNativeAd2() {
        val message = "${adView.getAdId()}: called prepareInterstitialNativeAd()"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }

        try {
            if(!adView.isVisible()) {
                // A hidden view starts from a new container, as in the other prepare paths.
                adContainer = RelativeLayout(context)
            }

            if (nativeAd?.adFormat?.let { q_2.B(it, "UNIFIED_AD", false, 2, null) } == true) {
                registerImpression(adContainer, null)
                // Uses a main-looper Handler, so unlike the dynamic display path the callback is
                // scheduled even when adContainer is null.
                Handler(Looper.getMainLooper()).postDelayed({
                    onRenditionError(this)
                }, 1000)
            }  else {

                val extras  = adView.getExtras()
                if (extras != null) {
                    // The two-element size taken from extras overrides customWidth and
                    // customHeight before the branch below reads customWidth.
                    val size = extras.getValue(6)
                    customWidth = size[0]
                    customHeight = size[1]
                }

                // With no extras, customWidth keeps its current value, which decides between
                // createLayout() and setCustomContainer().
                if (customWidth == -1) {
                    if(adContainer == null) {
                        adContainer = RelativeLayout(context)
                    }
                    // The RelativeLayout made just above is replaced right away by the result of
                    // createLayout().
                    adContainer = createLayout()
                } else {
                    // Set native dynamic display custom container here
                    val customMessage = "${adView.getAdId()}: using custom container for native Interstitial"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", customMessage)
                    }


                    setCustomContainer()

                }

                // Attaches only when a container exists; a null container leaves the ad unattached
                // with no error reported.
                if (adContainer != null) {
                    attachNativeAdView()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            val errorMsg = "NativeAdView showDynamicDisplayAd catch ${e.message}"
            val errorType = JioAdErrorType.ERROR_RENDITION_ERROR
            // Reports a rendition error whose message names showDynamicDisplayAd, while the CDN
            // log names prepareInterstitialNativeAd.
            setJioAdError2(
                errorType,
                "$errorMsg"
            )
            Utility.logError(
                if (adView.getAdState() !== AdState.DESTROYED) adView.getContext() else null,
                adView.getAdId(),
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.build(e, StringBuilder("exception:")),
                (adController as AdController2).controller.getCdnLogInfo(),
                "prepareInterstitialNativeAd",
                (adController as AdController2).controller.getLogParams(),
                adView.getVastXml(),
                errorType.errorCode,
                false
            )
        }
    }

    /**
     * Builds the content stream container from the built-in layout or a custom container, then
     * attaches it; unified ads only register an impression and get a delayed callback.
     */
    fun prepareNativeContentStream2() {
        val message = "${adView.getAdId()}: NativeAd: prepareNativeContentStream() called "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }

        try {

            // Create the ad container if the ad view is not visible
            if(!adView.isVisible()) {
                // Creating a container here means the first clause below still decides whether a
                // layout is inflated, because adContainer is no longer null.
                adContainer = RelativeLayout(context)
            }

            val insideMessage = "${adView.getAdId()}: Inside setNativeContentStream"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", insideMessage)
            }
            if (nativeAd?.adFormat?.let { q_2.B(it, "UNIFIED_AD", false, 2, null) } == true) {
                registerImpression(adContainer, null)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    onListenerCallSilent(this)
                }, 1000)
            } else {

                // A layout is chosen when a context exists and the view is hidden, or when there
                // is no container at all; a visible ad with an existing container keeps that
                // container.
                if ((context != null && !adView.isVisible()) || ((adController as AdController2).controller.isRefreshing && adContainer == null) || adContainer == null) {
                    if (customLayoutId == -1) {
                        if(adContainer == null) {
                            adContainer = RelativeLayout(context)
                        }
                        try {
                            // The built-in content stream layout resource; its root must be a
                            // RelativeLayout for the cast below.
                            val contentStreamAdLayoutResId = LayoutResources.contentStreamLayout
                            // If inflation fails, the inner catch reports an error and returns
                            // before the bare RelativeLayout is attached.
                            adContainer = LayoutInflater.from(context).inflate(contentStreamAdLayoutResId, null) as RelativeLayout
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // An inflation failure gets ERROR_MANDATORY_PARAM_MISSING here, and
                            // unlike the outer catch it is not sent to Utility.logError.
                            setJioAdError2(
                                JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING,
                                "NativeAdView Passed custom layout is not valid catch " + e.message
                            )
                            val errorMessage = "${adView.getAdId()}  : ${Utility.printStacktrace(e)}"
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.e("merc", errorMessage)
                            }
                            return
                        }
                    } else {
                        // Set native dynamic display custom container here
                        val customMessage = "${adView.getAdId()}: using custom container for content stream"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", customMessage)
                        }
                        setCustomContainer()
                    }
                }

                // Attaches only if some branch left a container in place.
                if (adContainer != null) {
                    attachNativeAdView()
                }
            }

        } catch (e: Exception) {
            // Any other failure is reported with the same error type as an invalid custom layout.
            val errorMsg = "NativeAdView Passed custom layout is not valid catch ${e.message}"
            val errorType = JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING
            setJioAdError2(
                errorType,
                "$errorMsg"
            )
            val errorMessage = "${adView.getAdId()}  : ${Utility.printStacktrace(e)}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", errorMessage)
            }
            Utility.logError(
                if (adView.getAdState() !== AdState.DESTROYED) adView.getContext() else null,
                adView.getAdId(),
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.build(e, StringBuilder("exception:")),
                (adController as AdController2).controller.getCdnLogInfo(),
                "prepareNativeContentStream",
                (adController as AdController2).controller.getLogParams(),
                adView.getVastXml(),
                errorType.errorCode,
                false
            )
        }
    }

    /**
     * Checks that a custom native ad can be rendered, clears the per-render click and attribute
     * state, shows the container and calls renderLayouts.
     */
    fun prepareNativeCustomAd2() {
        val message = adView.getAdId().toString() + ": NativeAd: prepareNativeCustomAd() called "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        try {
            // Check if carousel is not enabled and validate layout
            if (!carouselEnabled) {
                // Both layouts are found by tag inside adContainer; if adContainer is null both
                // are null and the size check is skipped.
                val nativeCustomImageLayout = adContainer?.findViewWithTag<ViewGroup>("NativeCustomImageLayout")
                val nativeMediaLayout = adContainer?.findViewWithTag<ViewGroup>("NativeMediaLayout")
                // The check applies only to a custom native ad whose layout has an image area but
                // no media area, and only when the ad is not a video ad.
                if (adView.getAdType() === AD_TYPE.CUSTOM_NATIVE && nativeCustomImageLayout != null && nativeMediaLayout == null) {
                    if (!isNativeVideoAd()) {
                        // Being muted or having tracking points allows rendering without a custom
                        // image size; otherwise the ad fails with ERROR_WRONG_AD_SIZE.
                        if (adView.isMuted() || adView.getTrackingPoints() != null) {
                            // Proceed with rendering ad
                        } else {
                            // Set error for wrong ad size
                            setJioAdError2(
                                JioAdErrorType.ERROR_WRONG_AD_SIZE,
                                "Custom image size not passed"
                            )
                            return
                        }
                    }
                }
            }

            // Initialize clickable flag and list
            clickable = false
            clickableViews = ArrayList()

            // Set adContainer visibility to VISIBLE
            adContainer?.visibility = View.VISIBLE

            // A fresh map for each render, filled while the layouts are rendered.
            attributeMap = HashMap()


            // Render layouts
            renderLayouts()
        } catch (e: Exception) {
            // Failures here are printed and passed to the ad listener as a rendition error.
            e.printStackTrace()
            // Unlike the other prepare methods, this path does not call Utility.logError.
            setJioAdError2(
                JioAdErrorType.ERROR_RENDITION_ERROR,
                "NativeAdView prepareNativeCustomAd catch ${e.message}"
            )
        }
    }


}
