/*
 * Holds the state of one native ad slot and runs its load, click, viewable impression, sizing,
 * mute and teardown. loadNativeAd copies the click, CTA and asset data out of nativeAdResponse
 * into fields, swaps in the new container and hands rendering to NativeAdLoadRunnable on the UI
 * thread. handleNativeAdClick later builds a SpinResponseItem from those same fields.
 * fireFirstImpression checks container visibility before notifying the NativeAdCallback. Nearly
 * every method reads the lateinit adViewContext, so it must be assigned before any of them runs,
 * and log lines under tag "merc" are written only when the JioAds log level is not NONE.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.SingleAppendHelper
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AdSpotLogFormatter
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.common.SpinResponseItem
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.instream.audio.ExceptionMessageBuilder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.MainThreadHandler
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.ClickParamsUtils
import com.galsavik.jioads.videomodule.VideoPlayer
import org.json.JSONArray
import java.util.ArrayList
import java.util.HashMap

/**
 * context may be null, in which case getAdContainerSize returns [0, 0] for INFEED ads.
 * adEventListener is passed to every click and is cast to AdController2 in the click error path.
 */
class NativeAdViewRenderer(
    @JvmField val context: Context?,
    @JvmField val adEventListener: AdEventListener
) {
    /**
     * Set through initNativeViewListener. loadNativeAd reads its last ad type, and
     * fireFirstImpression reports nothing while it is null.
     */
    @JvmField var jioNativeViewListener: NativeAdCallback? = null
    @JvmField var adContainer: ViewGroup? = null
    @JvmField var viewUpdate = false
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and that
     * includes the catch blocks that log errors.
     */
    lateinit var adViewContext: AdViewContext
    @JvmField var nativeAdResponse: NativeAdResponse? = null
    @JvmField var nativeAdClickUrl: String? = null
    @JvmField var nativeAdView: ViewGroup? = null
    @JvmField var assetMap: HashMap<String, Any>? = null
    @JvmField var nativeDynamicLowerThen100 = false
    @JvmField var waitForCompleteHTMLAd = false
    /**
     * Starts as true and is overwritten with the caller's flag on every loadNativeAd.
     */
    @JvmField var sspMediationCalled = true
    @JvmField var videoPlayer: VideoPlayer? = null
    @JvmField var secondVideoPlayer: VideoPlayer? = null
    @JvmField var adLoadTime: Long? = null
    @JvmField var adHeight = 0
    @JvmField var extraInfo: String = ""
    @JvmField var clickDeepLink: String? = null
    @JvmField var clickUrl: String? = null
    @JvmField var adResponse: String? = null
    @JvmField var nativeAdMarkup: String? = null
    @JvmField var ctaUrl: String? = null
    @JvmField var adWidth = 0
    @JvmField val valuesMap = HashMap<String, Any>()
    /**
     * When true, isNativeVideoAd returns false on the response-type-1 branch even if the response
     * holds VAST markup.
     */
    @JvmField var shouldShowCarousel: Boolean = false
    @JvmField var time: String? = null
    @JvmField var ctaFallbackUrl: String? = null
    @JvmField var isAdRendered: Boolean = false
    @JvmField var assetsArray: JSONArray? = null
    @JvmField var clickData: String? = null
    @JvmField var clickExtras: String? = null

    internal fun getShouldShowCarousel(): Boolean {
        return shouldShowCarousel
    }

    internal fun get_cTAFallbackUrl(): String? {
        // Any exception while reading the response is logged and turned into null, and
        // loadNativeAd stores that null in ctaFallbackUrl.
        return try {
            nativeAdResponse?.ctaFallbackUrl
        } catch (e: Exception) {
            val message = StackTraceStringHelper.buildMessage(
                Utility,
                e,
                MessageBuilder.appendAdSpot(adViewContext, StringBuilder(), ": Error in getCtaUrl(): "),
                "message"
            )
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            null
        }
    }

    internal fun handleNativeAdClick() {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", "handle native click called")
        }
        try {
            // For sizes [320, 200] this gives "320x200". With fewer than two entries it gives an
            // empty string.
            val adSize = if (getRequestedAdSize().isNotEmpty() && getRequestedAdSize().size >= 2) "${getRequestedAdSize()[0]}x${getRequestedAdSize()[1]}" else ""
            // Every argument comes from fields filled by loadNativeAd, so a click before any load
            // passes nulls. If adContainer is null, width and height are passed as the string
            // "null".
            SpinResponseItem(
                adViewContext,
                adEventListener,
                clickUrl,
                clickDeepLink,
                ctaFallbackUrl,
                adSize,
                clickExtras,
                clickData,
                adContainer?.width.toString(),
                adContainer?.height.toString(),
                NativeAdClickListener(this),
                ClickParamsUtils.fromMap(getMapValue())
            ).performClick()
        } catch (e: Exception) {
            val message = StackTraceStringHelper.buildMessage(
                Utility,
                e,
                MessageBuilder.appendAdSpot(adViewContext, StringBuilder(), ": Exception while native ad click: "),
                "message"
            )
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            // The error is first reported through handleError and then sent to the CDN logger with
            // HIGH severity.
            val msg = "Exception while native ad click error: ${e.message}"
            val errorType = JioAdError.JioAdErrorType.ERROR_IN_AD_CLICK
            handleError(errorType, msg)
            // Context is withheld once the ad is DESTROYED. The cast assumes adEventListener is an
            // AdController2; any other listener type throws from inside this catch block.
            Utility.logError(
                if (adViewContext.getAdState() != JioAdView.AdState.DESTROYED) adViewContext.getContext() else null,
                adViewContext.getAdSpotId(),
                CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.appendMessage(
                    e,
                    StringBuilder("exception:")
                ),
                (adEventListener as AdController2).adManager.getCdnLogger(),
                "handleNativeAdClick",
                (adEventListener as AdController2).adManager.getRequestId(),
                adViewContext.getSessionId(),
                errorType.errorCode,
                false
            )
        }
    }

    internal fun initNativeViewListener(jioNativeViewListener: NativeAdCallback) {
        this.jioNativeViewListener = jioNativeViewListener
    }

    fun getTime(): String? {
        return time
    }

    internal fun isNativeVideoAd(): Boolean {
        // Two branches, chosen by response type and ad type. Any other combination, including
        // INFEED with response type 0, falls through to false.
        if (adViewContext.getResponseType() == 1 &&
            (adViewContext.getAdType() == JioAdView.AD_TYPE.INSTREAM_VIDEO
                    || adViewContext.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL
                    || adViewContext.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                    || adViewContext.getAdType() == JioAdView.AD_TYPE.INSTREAM_AUDIO
                    )
        ) {
            // On raw adResponse, a lowercase "<vast" alone is enough, while an uppercase "<VAST"
            // also needs a closing "</vast>" or "</VAST>". A non-empty adResponse of
            // "<VAST>…</VAST>" with the carousel off returns true.
            if (!TextUtils.isEmpty(adResponse) &&
                (adResponse?.contains("<vast") == true ||
                        (adResponse?.contains("<VAST") == true &&
                                (adResponse?.contains("</vast>") == true || adResponse?.contains("</VAST>") == true))) &&
                !shouldShowCarousel
            ) {
                return true
            }
        } else if (adViewContext.getAdType() != JioAdView.AD_TYPE.INFEED &&
            adViewContext.getResponseType() == 0) {
            // Here the check runs on the parsed HTML ad data and ignores case, so both an opening
            // and a closing vast tag must be present.
            val htmlAdData = nativeAdResponse?.htmlAdData
            val vastAdTag: Boolean = htmlAdData?.contains("<vast", true) == true
            val endVastAdTag: Boolean = htmlAdData?.contains("</vast>", true) == true
            val htmlEmptyOrNull: Boolean = htmlAdData.isNullOrEmpty()
            if (!htmlEmptyOrNull && vastAdTag && endVastAdTag) {
                return true
            }
        }
        return false
    }

    internal fun isViewUpdate(): Boolean {
        return viewUpdate
    }

    internal fun getWaitForCompleteHTMLAd(): Boolean {
        return waitForCompleteHTMLAd
    }

    internal fun isNativeDynamicLowerThen100(): Boolean {
        return nativeDynamicLowerThen100
    }

    internal fun loadNativeAd(adview: ViewGroup, isSSPMediationCalled: Boolean) {
        // These fields are snapshotted from nativeAdResponse before rendering is posted, so
        // nativeAdResponse must already hold the new response.
        nativeAdClickUrl = computeNativeAdClickUrl()
        ctaUrl = getCtaUrl2()
        assetsArray = nativeAdResponse?.assetsArray
        clickData = nativeAdResponse?.clickData
        clickExtras = nativeAdResponse?.clickExtras
        ctaFallbackUrl = get_cTAFallbackUrl()
        extraInfo = ""
        isAdRendered = false
        sspMediationCalled = isSSPMediationCalled

        val message = SingleAppendHelper.appendValue(
            MessageBuilder.appendAdSpot(adViewContext, StringBuilder(), "  NativeAd called loadad called getLastAdType: "),
            jioNativeViewListener?.getLastAdType(),
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // The old view must be detached while adContainer still points at the old container; after
        // the reassignment below that reference is gone.
        if (adContainer != null && nativeAdView != null && adViewContext.getResponseType() == 1) {
            if (jioNativeViewListener?.getLastAdType() == "JSON") {
                val clearMessage = AdSpotLogFormatter.format(adViewContext, StringBuilder(), ":  clear above set view ", "message")
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", clearMessage)
                }
                adContainer?.removeView(nativeAdView)
            }
        }
        // The new container replaces the old one and assetMap is emptied before the runnable
        // renders into it.
        adContainer = adview
        assetMap?.clear()
        // Rendering itself happens in NativeAdLoadRunnable on the UI thread, not in this method.
        MainThreadHandler.runOnUiThread(NativeAdLoadRunnable(this))
    }

    fun fireFirstImpression() {
        val container = adContainer
        // Used only for the log line; -1 marks a missing container.
        val visibility: Any = if (container != null) Utility.checkVisibility(container, 50) else -1
        val message = "${adViewContext.getAdSpotId()}: Inside fireFirstImpression checking visibility for viewableImpression $visibility"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        val currentContainer = adContainer
        // Visibility is checked again with threshold 50 at the moment of the decision, and the
        // listener must be attached.
        if (currentContainer != null && Utility.checkVisibility(currentContainer, 50) && jioNativeViewListener != null) {
            val impressionMessage = MessageBuilder.appendAdSpot(
                adViewContext,
                StringBuilder(),
                ": viewableImpression refresh ad fired from first impression Is native video ad:: "
            ).append(isNativeVideoAd()).toString()
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", impressionMessage)
            }
            // Video ads are not reported here. Other ads get onViewableImpression(false) and then
            // the viewable impression timer.
            if (!isNativeVideoAd()) {
                jioNativeViewListener?.onViewableImpression(false)
                startViewableImpressionTimer()
            }
        }
    }

    fun getAdContainerSize(): IntArray {
        if (adViewContext.getAdType() != JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            // Layout params come from the ad view itself, or else from its parent, which is cast
            // to ViewGroup.
            val layoutParams: ViewGroup.LayoutParams? = if (nativeAdView?.layoutParams != null) {
                nativeAdView?.layoutParams
            } else if (nativeAdView?.parent != null) {
                if ((nativeAdView?.parent as ViewGroup).layoutParams != null) {
                    (nativeAdView?.parent as ViewGroup).layoutParams
                } else null
            } else null

            // The layout size is used unless both dimensions are MATCH_PARENT or WRAP_CONTENT
            val hasExplicitSize = if (layoutParams != null) {
                val height = layoutParams.height
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    val width = layoutParams.width
                    !(width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    true
                }
            } else {
                false
            }

            // With height WRAP_CONTENT and width 300, the size counts as explicit and [300,
            // WRAP_CONTENT] is returned as is.
            if (hasExplicitSize) {
                val width = layoutParams?.width
                val height = layoutParams?.height
                if (width != null && height != null) {
                    return intArrayOf(width, height)
                }
            }

            // INFEED falls back to 320x50 dp on phones that are not TVs, and to 728x90 dp on
            // tablets or TV UI mode.
            if (adViewContext.getAdType() == JioAdView.AD_TYPE.INFEED) {
                val currentContext = context ?: return intArrayOf(0, 0)
                if (!Utility.isDeviceTypeTablet(currentContext) &&
                    Utility.getCurrentUIModeType(currentContext) != Configuration.UI_MODE_TYPE_TELEVISION
                ) {
                    return intArrayOf(Utility.convertDpToPixel(320f), Utility.convertDpToPixel(50f))
                }
                return intArrayOf(Utility.convertDpToPixel(728f), Utility.convertDpToPixel(90f))
            }

            // CONTENT_STREAM falls back to 300x250 dp, converted to pixels.
            if (adViewContext.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM) {
                return intArrayOf(Utility.convertDpToPixel(300f), Utility.convertDpToPixel(250f))
            }
        }
        // DYNAMIC_DISPLAY and every other ad type without an explicit layout size end here.
        return intArrayOf(0, 0)
    }

    fun getRequestedAdSize(): IntArray {
        val size = adViewContext.getAdSizes()

        // Without configured sizes, [320, 200] is used, which is also what the click path formats
        // as "320x200".
        return size ?: intArrayOf(320, 200)
    }

    internal fun getNativeAdClickUrl(): String? {
        return nativeAdClickUrl
    }

    internal fun nativeAdClickTrackersUrl(): ArrayList<String>? {
        return nativeAdResponse?.clickTrackerUrls
    }

    fun mute(isCalledByDev: Boolean) {
        val message = "${adViewContext.getAdSpotId()}: NativeAdViewRenderer mute called isCalledByDev: $isCalledByDev"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // Both players are muted so that either one that exists follows the same setting.
        videoPlayer?.mute(isCalledByDev)
        secondVideoPlayer?.mute(isCalledByDev)
    }

    internal fun getView(): ViewGroup? {
        return nativeAdView
    }

    internal fun getSkipOffSetDuration(): Int {
        val player = videoPlayer
        // The first player's offset wins; the second is consulted only when the first is null, and
        // 0 is returned when neither exists.
        return if (player != null) {
            player.getSkipOffset()
        } else {
            secondVideoPlayer?.getSkipOffset() ?: 0
        }
    }

    internal fun onDestroy() {
        val message = AdSpotLogFormatter.format(
            adViewContext,
            StringBuilder(),
            ": Inside onDestroy of NativeAdViewRenderer",
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // Cached ad data is cleared first and carousel resources are released after it.
        clearAllData()
        releaseCarouselResources()
    }
}
