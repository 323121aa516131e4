/*
 * Places a native ad's view into its host container and starts impression and render reporting
 * once it is attached. loadViewToContainer works out a container size from the ad type, reward
 * flag, primary flag, content URL or size spec, then adds adContainer to adContainer2 with
 * matching layout params. After that it picks a path: attached non-video ads fire an impression at
 * once, while video ads of some types go to loadViewToContainer2. loadViewToContainerCustomNative
 * is a simpler path used only for CUSTOM_NATIVE. adViewContext must be assigned before either
 * method runs, and nativeAd, adContainer and adContainer2 should be set for sizing and attachment
 * to work.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.instream.audio.ExceptionMessageBuilder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdHelper
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import java.util.HashMap

/**
 * adController is cast to AdController2 in the error path to reach its log helper, so that error
 * path expects an AdController2 instance here.
 */
internal class NativeAdViewRenderer(
    val adController: AdEventListener,
    val context: Context,
) {
    var mediaLayout: ViewGroup? = null
    /**
     * Set to true in the dynamic display video path when the size is 100 or less on either side.
     */
    var isLoaded: Boolean = false
    var isRendered: Boolean = false
    var orientationType: JioAdView.ORIENTATION_TYPE? = null

    /**
     * Read by every method here; using any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adViewContext: AdViewContext

    fun loadViewToContainer() {
        AdLogger.log("${adViewContext.adId}: loadViewToContainer called and value and isRefreshStarted: ${adViewContext.isVisible}")
        try {
            // Stays null when adContainer2 is null in the non-primary dynamic display case, which
            // later leads to the missing-container error.
            val containerSize: IntArray?
            if (adViewContext.adType != JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                containerSize = getContainerSize()
            } else {
                AdLogger.log("${adViewContext.adId}: Ad type is dynamicDisplay so considering getContainerSize()")
                // A rewarded dynamic display ad is sized to the whole screen, with the first
                // screen value stored at index 0 and the second at index 1.
                if (adViewContext.rewardFlag == true) {
                    AdLogger.log("${adViewContext.adId}: loadViewToContainer : Vertical Ad so considering Device width and Height")
                    val screenHeightAndWidth = Utility.getScreenHeightAndWidth(context)
                    containerSize = intArrayOf(screenHeightAndWidth.first().toInt(), screenHeightAndWidth[1].toInt())
                    // The resolved size is also stored on adViewContext.dimensions so other code
                    // can read it.
                    adViewContext.dimensions = containerSize
                    nativeAdCallback?.onLayoutPrepared(adContainer2)
                } else if (adViewContext.isPrimary == true) {
                    AdLogger.log("${adViewContext.adId}: loadViewToContainer : isDynamicDisplayMultiFormatEnabled so considering MaxCustom Dimension")
                    // Creating an empty RelativeLayout here lets the attach check below pass for
                    // primary ads even when no ad view was supplied.
                    if (adContainer == null){
                        adContainer = RelativeLayout(context)
                    }
                    var adWidth = 0
                    var adHeight = 0
                    // A content URL takes priority over the size spec; if neither gives a size,
                    // both sides stay 0 pixels.
                    if (!adViewContext.contentUrl.isNullOrEmpty()) {
                        adWidth = Utility.convertDpToPixel(getCustomWidth().toFloat())
                        adHeight = Utility.convertDpToPixel(getCustomHeight().toFloat())
                    } else if (!TextUtils.isEmpty(getDimensionString())) {
                        // Expects "WxH" in dp, for example "300x250" becomes 300 and 250 dp, each
                        // converted to pixels. A string without an "x" fails on split[1], and a
                        // non-numeric part fails on toFloat; both are caught by the outer catch.
                        val split = getDimensionString().split("x")
                        adWidth = Utility.convertDpToPixel(split[0].toFloat())
                        adHeight = Utility.convertDpToPixel(split[1].toFloat())
                    }

                    containerSize = intArrayOf(adWidth, adHeight)
                    adViewContext.dimensions = containerSize
                    nativeAdCallback?.onLayoutPrepared(adContainer2)
                } else {
                    // Non-primary, non-rewarded dynamic display ads are sized by NativeAdHelper,
                    // starting from the 970x250 default size and the host container.
                    containerSize = adContainer2?.let {
                        NativeAdHelper.resolveDisplaySize(
                            Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize,
                            it,
                            adViewContext
                        )
                    }
                    nativeAdCallback?.onLayoutPrepared(adContainer2)
                }
            }
            try {
                // Both views are needed; without them nothing is attached and the
                // missing-container error is raised only when order is not 1.
                if (adContainer2 != null && adContainer != null) {
                    // Clearing first leaves the host holding only this ad view.
                    adContainer2?.removeAllViews()
                    adContainer2?.visibility = View.VISIBLE
                    var layoutParams: RelativeLayout.LayoutParams? = null

                    if (adViewContext.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                        AdLogger.log("${adViewContext.adId}: Container set to NativeAdViewFromPublisher")
                        // Interstitials are attached with no layout params and skip the size check
                        // completely.
                        adContainer2?.addView(adContainer)
                    } else if (containerSize == null || containerSize.isEmpty()) {
                        // The method does not return here, so the checks below still run and may
                        // report a second error when the view has no parent.
                        setJioAdError2(
                            JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING,
                            "Container not set please set ad container view"
                        )
                    } else {
                        if (adViewContext.isPrimary == true) {
                            // Rewarded ads always fill the parent, whatever size was computed
                            // above.
                            layoutParams = if (adViewContext.rewardFlag == true) {
                                RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            } else {
                                if (adViewContext.contentUrl.isNullOrEmpty() == false) {
                                    // containerSize is in pixels and is converted back to dp for
                                    // the test. For example, 300x200 dp is below 250 on height, so
                                    // the exact size is used; 320x480 dp passes both, so the width
                                    // is kept and the height wraps its content.
                                    if (Utility.convertPixelsToDp(containerSize[0]) < 250 || Utility.convertPixelsToDp(containerSize[1]) < 250) {
                                        RelativeLayout.LayoutParams(
                                            containerSize[0],
                                            containerSize[1]
                                        )
                                    } else {
                                        RelativeLayout.LayoutParams(containerSize[0], ViewGroup.LayoutParams.WRAP_CONTENT)
                                    }
                                }
                                else if (getDimensionString().isNotEmpty()){
                                    RelativeLayout.LayoutParams(
                                        containerSize[0],
                                        containerSize[1]
                                    )
                                } else {RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                }

                            }
                        } else {
                            layoutParams = if (adViewContext.rewardFlag == true) {
                                RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            } else {
                                // Non-primary, non-rewarded ads use the computed width and height
                                // exactly.
                                RelativeLayout.LayoutParams(
                                    containerSize[0],
                                    containerSize[1]
                                )
                            }
                        }
                        // Centers the ad when it is smaller than the host.
                        layoutParams?.addRule(RelativeLayout.CENTER_IN_PARENT)
                        AdLogger.log("${adViewContext.adId}: Container set to NativeAdViewFromPublisher")
                        adContainer2?.addView(adContainer, layoutParams)
                    }

                } else if (adViewContext.order != 1) {
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING,
                        "Container not set from publisher side"
                    )
                }

            } catch (e: Exception) {
                val message = "${adViewContext.adId}: error in inflate layout :  ${Utility.printStacktrace(e)}"
                // All logging in this class is skipped when the SDK log level is NONE.
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }
            }
            // Non-video ads of these four types report success only when adContainer has actually
            // been attached to a parent.
            if ((adViewContext.adType == JioAdView.AD_TYPE.INFEED || adViewContext.adType == JioAdView.AD_TYPE.INTERSTITIAL || adViewContext.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adViewContext.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) && !isNativeVideoAd()) {
                if (adContainer?.parent != null) {
                    if (adViewContext.adType == JioAdView.AD_TYPE.INFEED) {
                        val message = "${adViewContext.adId}: Native In-feed ad rendition successful"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    } else if (adViewContext.adType == JioAdView.AD_TYPE.CONTENT_STREAM) {
                        val message = "${adViewContext.adId}:  Native Content Stream elements rendition successful"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    } else {
                        val message = "${adViewContext.adId}: Native Dynamic Display ad rendition successful"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    }
                    // The host is made visible again before the impression is fired.
                    adContainer2?.visibility = View.VISIBLE
                    fireImpression(false)
                    val message = "${adViewContext.adId}: inside calling from loadViewToContainer not native video ad"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    handleAdRenderCallback()
                } else {
                    val message = "${adViewContext.adId}: Native Passed ad container is not valid loadad"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", message)
                    }
                    // A non-video ad of these types whose view never got a parent ends here with a
                    // missing-param error.
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING,
                        "Passed Native ad container is not valid"
                    )
                }
            } else if (isNativeVideoAd() && (adViewContext.adType == JioAdView.AD_TYPE.CONTENT_STREAM ||adViewContext.adType == JioAdView.AD_TYPE.INTERSTITIAL || adViewContext.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)) {
                if (adViewContext.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                    var adsWidth = ""
                    var adsHeight = ""
                    // Rewarded video ads use a fixed 320x480; other ads take their width and
                    // height strings from the resolved dynamic size.
                    if (adViewContext.rewardFlag != true) {
                        val sizeStingUpdate: String
                        if (adViewContext.isPrimary == true) {
                            // A primary ad with a content URL uses getDynamicDisplaySize; every
                            // other non-rewarded case resolves from the 970x250 default.
                            if (!adViewContext.contentUrl.isNullOrEmpty()) {
                                sizeStingUpdate = getDynamicDisplaySize()
                                adsWidth = getDisplayAdWidth(sizeStingUpdate)
                                adsHeight = getDisplayAdHeight(sizeStingUpdate)
                            } else {
                                sizeStingUpdate = resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize)
                                adsWidth = getDisplayAdWidth(sizeStingUpdate)
                                adsHeight = getDisplayAdHeight(sizeStingUpdate)
                            }
                        } else {
                            sizeStingUpdate = resolveDynamicLayout2(Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize)
                            adsWidth = getDisplayAdWidth(sizeStingUpdate)
                            adsHeight = getDisplayAdHeight(sizeStingUpdate)
                        }

                    } else {
                        adsWidth = "320"
                        adsHeight = "480"
                    }
                    // The strings are parsed as integers, so a non-numeric value throws into the
                    // outer catch. Both sides must be above 100 to take the full video path; for
                    // example 970x250 passes, while 320x90 fails on height.
                    if (adsWidth.toInt() > 100 && adsHeight.toInt() > 100) {
                        loadViewToContainer2()
                    } else {
                        // Small video ads skip loadViewToContainer2. The visibility callback is
                        // sent as false, then the impression is fired, then it is sent as true,
                        // and the ad is marked loaded.
                        adContainer2?.visibility = View.VISIBLE
                        nativeAdCallback?.onVisibilityChanged(false)
                        fireImpression(false)
                        nativeAdCallback?.onVisibilityChanged(true)
                        isLoaded = true
                        val message = "${adViewContext.adId}: inside calling from Dynamic display ad type and size is below 100"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                        handleAdRenderCallback()
                    }
                } else {
                    // Content stream and interstitial video ads always take the full video path,
                    // with no size check.
                    loadViewToContainer2()
                }
            } else {
                // Any other type, and video ads of types not listed above, fire the impression and
                // impression notification straight away.
                fireImpression(false)
                processImpressionNotification()
                val message = "${adViewContext.adId}: defaultImageTime is less then or equal to 0 inside showNativeOrDynamicAd"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
            }
            // Image (non-video) interstitial: schedule closing the ad
            if (isNativeVideoAd() == false && adViewContext.adType == JioAdView.AD_TYPE.INTERSTITIAL) {
                // The ad count from adViewContext is what scheduleBackPress receives.
                val message = "${adViewContext.adId}: AdType INTERSTITIAL and is not native video ad so closeAfter for IMAGE NATIVE AD"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                scheduleBackPress(adViewContext.adCount)
            }
        } catch (e: Exception) {
            val message = "Exception while render view for native ad ${Utility.printStacktrace(e)}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            // Any exception not caught above is reported as a rendition error and also logged
            // remotely.
            val errorType = JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
            setJioAdError2(errorType, "Render ad onAttachSuccess Failed")
            // After the ad is destroyed no context is passed to the remote log call.
            val context = if (adViewContext.adState != JioAdView.AdState.DESTROYED) {
                adViewContext.context
            } else {
                null
            }
            Utility.logError(
                context,
                adViewContext.adId,
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.build(e, StringBuilder("exception:")),
                (adController as AdController2).logHelper.cdnLogInfo,
                "loadViewToContainer",
                (adController as AdController2).logHelper.logSessionId,
                adViewContext.vastXml,
                errorType.errorCode,
                false
            )
        }
    }

    /**
     * Attaches a publisher-built native view for the CUSTOM_NATIVE type. Unlike
     * loadViewToContainer, it applies no sizing or layout params, and an attach failure ends the
     * call.
     */
    fun loadViewToContainerCustomNative() {
        val calledMessage = "${adViewContext.adId} loadViewToContainerCustomNative called"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", calledMessage)
        }
        // Any other ad type is only logged here, and no error is raised.
        if (adViewContext.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
            // Only adContainer is checked; if adContainer2 is null the safe calls skip the attach,
            // but the impression path below still runs.
            if (adContainer != null) {
                adContainer?.visibility = View.VISIBLE
                adContainer2?.visibility = View.VISIBLE
                try {
                    // Clearing first keeps adContainer2 holding just this ad view. A failure here
                    // is reported as a rendition error and the impression is not fired.
                    adContainer2?.removeAllViews()
                    adContainer2?.addView(adContainer)

                } catch (e: Exception) {
                    val adId = adViewContext.adId
                    e.printStackTrace()
                    val message = "${adId}: Exception while set adview loadViewToContainerCustomNative: " + Utility.printStacktrace(e)
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", message)
                    }
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                        "Custom native ad view could not be attached"
                    )
                    return
                }
                // Video ads fire no impression here; only non-video ads report the render at once.
                if (!isNativeVideoAd()) {
                    fireImpression(false)
                    val message = "${adViewContext.adId}: inside calling from loadViewToContainerCustomNative"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    handleAdRenderCallback()
                }
                // Posting delays postLoadViewToContainer until the host's message queue runs,
                // after the view was added; it runs for both video and non-video ads.
                adContainer2?.post {
                    postLoadViewToContainer(this)
                }
            } else {
                val message = "${adViewContext.adId}: Native Passed ad container is not valid"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }

                setJioAdError2(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                    "Passed Native ad container is not valid else"
                )
            }
        } else {
            val message = "${adViewContext.adId}:  wrong adType"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    /**
     * Receives layout and visibility callbacks; every call goes through a safe call, so null means
     * nothing is notified.
     */
    var nativeAdCallback: NativeAdCallback? = null
    var clickUrl2: String? = null
    var adWidth = 0
    /**
     * The ad's own view, which is added as a child of adContainer2.
     */
    var adContainer: ViewGroup? = null
    /**
     * The host container that receives adContainer; it is cleared before each attach.
     */
    var adContainer2: ViewGroup? = null
    var nativeAd: NativeAdResponse? = null

    /**
     * Builds the size string from the response's size fields, the ad list and the content URL.
     * Video or carousel ads are flagged to the helper, and an empty result means no size spec is
     * available.
     */
    fun getDimensionString(): String {
        return NativeAdHelper.getDimensionString(
            false,
            nativeAd?.sizeSpec,
            isNativeVideoAd() || carouselEnabled,
            adViewContext.adList,
            nativeAd?.sizeWidth,
            nativeAd?.sizeHeight,
            nativeAd?.sizeDefault,
            nativeAd?.sizeFallback,
            adViewContext.contentUrl
        )
    }

    var clickedUrls: HashMap<Int, String>? = null
    var carouselEnabled = false
    /**
     * Maps an event key to a list of strings, presumably URLs, kept for this ad.
     */
    var eventMap: HashMap<String, MutableList<String>>? = null
    var customLayoutId: Int = 0
    var adPosition: String? = null
    var adParams: Map<String?, String?>? = null
    var adParams2: Map<String?, String?>? = null
}
