/*
 * Builds and drives a native ad view. It inflates an interstitial layout chosen by device type and
 * orientation, works out which click URL a tap should open, and decides which render, state and
 * refresh callbacks to fire once the ad shows. Setters and the two update methods store settings,
 * headers and the parsed response in fields that later calls read. updateJioAdParser should
 * therefore run before getNativeClickUrl, ctaUrl2 or handleAdRenderCallback, which read URLs from
 * the stored response or skip their refresh checks while it is null. Logging is only done when the
 * SDK log level is not NONE, always with the tag merc.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.videomodule.VideoPlayer
import layouts.InterstitialLayoutIds

/**
 * context may be null; createLayout then returns null, and ctaUrl2 skips the intent check and
 * returns the response click URL unchecked.
 */
internal class NativeAdViewRenderer(
    private val context: Context?,
    private var adView: AdViewContext,
    private val adListener: AdEventListener,
    private val controller: AdController?
) {

    private var nativeAd: NativeAdResponse? = null
    private var adParams: Map<String, String>? = null
    /**
     * Headers from the latest update call; the field starts empty and each update replaces it
     * rather than merging into it.
     */
    private var adParams2: Map<String, String> = emptyMap()
    /**
     * Set by setViewUpdate, and forced to true when a dynamic display response arrives in
     * updateJioAdParser.
     */
    private var isAdRefreshed= false
    /**
     * Gates the interstitial onAdRender call in handleAdRenderCallback; it starts false.
     */
    private var hasVideoAd = false
    private var isClickable = false

    private var adKey: String? = null
    private var adPosition: String? = null
    private var nativeAdCallback: NativeAdCallback? = null
    private var orientationType: JioAdView.ORIENTATION_TYPE? = null
    /**
     * Checked in handleAdRenderCallback to choose the carousel callback path; it starts false.
     */
    private var isCarousel = false
    private var carouselEnabled = false
    /**
     * Last URL resolved by getNativeClickUrl, which also returns it.
     */
    private var clickUrl2: String? = null
    private var brandUrl: String? = null
    private var primaryVideoView: VideoPlayer? = null
    private var secondaryVideoView: VideoPlayer? = null

    private var adContainer2: ViewGroup? = null
    private var dynamicSize: String? = null
    /**
     * Selects which player getNativeClickUrl reads: 1 for primaryVideoView, 2 for
     * secondaryVideoView. Any other value, including the initial 0, reads neither player and goes
     * straight to the response URLs.
     */
    private var activePlayerIndex = 0



    /**
     * Landscape gives LANDSCAPE, and every other value, including ORIENTATION_UNDEFINED, gives
     * PORTRAIT.
     */
    internal fun setOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationType = JioAdView.ORIENTATION_TYPE.LANDSCAPE
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationType = JioAdView.ORIENTATION_TYPE.PORTRAIT
        } else {
            orientationType = JioAdView.ORIENTATION_TYPE.PORTRAIT
        }
    }

    /**
     * Stores the flag in carouselEnabled.
     */
    internal fun setShouldShowCarousel(carousel: Boolean) {
        carouselEnabled = carousel
    }

    fun setTime(time: String) {
        adPosition = time
    }

    internal fun setViewUpdate(refreshed: Boolean) {
        isAdRefreshed=refreshed
    }

    internal fun setWaitForCompleteHTMLAd(waitForCompleteHTMLAd: Boolean) {
        isClickable = waitForCompleteHTMLAd
    }


    /**
     * Returns a freshly inflated RelativeLayout with no parent. It returns null when the context,
     * resources or configuration is missing, and also when inflation or the cast fails, since
     * every exception is caught and printed.
     */
    fun createLayout(): RelativeLayout? {
        return try {
            if (context == null || context.resources == null) return null
            val config = context.resources?.configuration
            if (config == null) return null

            // The resolved orientation is only used for this layout and is not stored
            var orientation = orientationType
            // With no explicit orientation the device configuration decides: portrait stays
            // PORTRAIT, while landscape or undefined becomes LANDSCAPE, unlike setOrientation,
            // which maps undefined to PORTRAIT.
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
                // The layout is picked by priority: television UI mode wins over tablet, and only
                // phones look at orientation, so a landscape tablet still gets the tablet layout.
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
                // The four known names map to ids from InterstitialLayoutIds. Any other name gives
                // null, and so does an exception while reading an id, so the name lookup below
                // takes over.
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
     * Returns the response click URL only when Utility.isIntentActivityPresent returns true for
     * it; otherwise it returns the response's fallback URL. For example, a non-empty click URL
     * with no matching activity yields the fallback URL, even when that is null. Any exception is
     * logged with its stack trace and yields null.
     */
    val ctaUrl2: String?
        get() {
            try {
                var clickUrl: String? = nativeAd?.clickUrl
                var logLevelMessage =
                    "${nativeAd?.adId}: Native click url: $clickUrl"
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                    "merc",
                    logLevelMessage
                )
                if (context != null) {
                    if (clickUrl != null && !TextUtils.isEmpty(clickUrl)) {
                        if (TextUtils.isEmpty(clickUrl)) return clickUrl
                        if (Utility.isIntentActivityPresent(
                                context!!,
                                clickUrl
                            )
                        ) return clickUrl
                    }
                    clickUrl = nativeAd?.fallbackClickUrl
                    logLevelMessage =
                        "${nativeAd?.adId}: Native fallback click url: $clickUrl"
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                        "merc",
                        logLevelMessage
                    )
                }
                return clickUrl
            } catch (e: Exception) {
                val logLogMessage = StringBuilder()
                val errorMessage = StackTraceStringHelper.appendStackTrace(
                    Utility,
                    e,
                    MessageBuilder.appendMessage(adView, logLogMessage, ": Error in getCtaUrl(): "),
                    "message"
                )
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.e(
                    "merc",
                    errorMessage
                )
                return null
            }
        }


    /**
     * Unmutes both players whether or not either is active; isCalledByDev only appears in the log
     * message.
     */
    fun unMute(isCalledByDev: Boolean) {
        val logMessage = "${adView.adId}: NativeAdViewRenderer unmute called isCalledByDev: $isCalledByDev"
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
            "merc",
            logMessage
        )

        primaryVideoView?.setMuted(false)
        secondaryVideoView?.setMuted(false)
    }

    /**
     * Stores the parsed response and replaces the headers. mapValue is cleared before it is
     * refilled, so keys from a previous ad do not survive.
     */
    internal fun updateJioAdParser(
        lJioAdParser: NativeAdResponse,
        headers: Map<String, String>
    ) {
        nativeAd = lJioAdParser
        adParams2 = headers
        mapValue.clear()
        mapValue.putAll(adParams2)
        // A dynamic display response always marks the view as refreshed, overriding any earlier
        // setViewUpdate(false).
        if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            isAdRefreshed = true
        }
    }

    /**
     * Keeps the raw response string in adKey and replaces the headers, but leaves nativeAd
     * unchanged, so click URLs still come from the last parsed response.
     */
    internal fun updateJioAdParserVast(headers: Map<String, String>, adResponse: String) {
        adKey = adResponse
        adParams2 = headers
        mapValue.clear()
        mapValue.putAll(adParams2)
    }


    /**
     * On an exception the error is logged, and whatever clickUrl2 held at that moment is returned.
     */
    fun getNativeClickUrl(): String? {
        try {
            // Video ads try the VAST click URL first and fall back to the JSON click URL
            if (isNativeVideoAd()) {
                val logMessage = "${adView.adId}: Native video ad so trying to get VAST click URL first"
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                    "merc",
                    logMessage
                )


                // Reset so that a URL from an earlier call is never returned when the active
                // player has none.
                clickUrl2 = null
                // The VAST URL comes from the active player's impression holder, keyed by the
                // rendition currently playing. An empty map, a missing holder or a key with no
                // entry leaves clickUrl2 null.
                if (activePlayerIndex == 1) {
                    this.clickUrl2 =  primaryVideoView?.let { player ->
                        // Get current rendition key and impression holder
                        player.adHolder.impressionHolder?.let { holder ->
                            val key = player.currentRenditionKey()
                            // map: currentRendition -> clickUrl
                            if (holder.clickUrlMap.isNotEmpty()) holder.clickUrlMap[key] else null
                        }
                    }
                } else if (activePlayerIndex == 2) {
                    clickUrl2 = secondaryVideoView?.let { player ->
                        // Get current rendition key and impression holder
                        player.adHolder.impressionHolder?.let { holder ->
                            val key = player.currentRenditionKey()
                            // map: currentRendition -> clickUrl
                            if (holder.clickUrlMap.isNotEmpty()) holder.clickUrlMap[key] else null
                        }
                    }
                }

                if (clickUrl2 == null) {
                    val fallbackLog = "${adView.adId}: VAST click url is null so considering json clickUrl"
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                        "merc",
                        fallbackLog
                    )
                    // brandUrl is only refreshed on this path and in the non-video branch, so a
                    // VAST URL that is found leaves brandUrl as it was.
                    clickUrl2 = nativeAd?.clickUrl
                    brandUrl = nativeAd?.brandUrl
                    // An empty string counts as missing: a click URL of "" with a fallback set
                    // returns the fallback.
                    if (clickUrl2 == null || TextUtils.isEmpty(clickUrl2)) {
                        clickUrl2 = nativeAd?.fallbackClickUrl
                    }
                }

            } else {
                clickUrl2 = nativeAd?.clickUrl
                brandUrl = nativeAd?.brandUrl
                if (clickUrl2 == null || TextUtils.isEmpty(clickUrl2)) {
                    clickUrl2 = nativeAd?.fallbackClickUrl
                }
            }

        } catch (e: Exception) {
            val errorLog = AudioAdLogHelper.buildLogMessage(adView, StringBuilder(), ": Error while getting native click URL", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.e("merc", errorLog)
            Utility.printStacktrace(e)
        }
        return clickUrl2
    }


    /**
     * Interstitials only ever get onAdRender, and only when hasVideoAd is set. Every other ad type
     * first gets a STARTED state change and then goes through the carousel and refresh checks.
     */
    fun handleAdRenderCallback() {
        val logMessage = AudioAdLogHelper.buildLogMessage(adView, StringBuilder(), ": inside handleAdRenderCallback", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d("merc", logMessage)
        if (adView.adType === JioAdView.AD_TYPE.INTERSTITIAL) {
            if (hasVideoAd) {

                val logMessage = AudioAdLogHelper.buildLogMessage(adView, StringBuilder(), ": Give onAdRender callback from native INTERSTITIAL handleAdRenderCallback", "message")
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d("merc", logMessage)
                nativeAdCallback?.onAdRender("")
            }
            return
        }

        nativeAdCallback?.onAdStateChanged(JioAdView.AdState.STARTED)

        // In a carousel, a visible view reports the current rendition of the first non-null player
        // as the callback URL, or an empty string when neither player exists. A hidden view gets
        // onAdRender instead, but only when a callback is set.
        if (isCarousel) {
            if (adView.isVisible) {
                if (primaryVideoView != null) {
                    nativeAdCallback?.setCallbackUrl(primaryVideoView?.currentRenditionKey() ?: "")

                } else if (secondaryVideoView != null) {
                    nativeAdCallback?.setCallbackUrl(secondaryVideoView?.currentRenditionKey() ?: "")

                } else {
                    nativeAdCallback?.setCallbackUrl("")

                }
            } else if(nativeAdCallback != null) {
                val logMessage = MessageBuilder.appendMessage(adView, StringBuilder(), ": Give onAdRender callback from native ").append(adView.adType).append(" handleAdRenderCallback").toString()
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d("merc", logMessage)
                nativeAdCallback?.onAdRender("")
            }
        }

        // A non-video ad whose container passes Utility.checkVisibility with 5 requests a refresh
        // and returns, skipping the dynamic display check below.
        if (nativeAd != null && adContainer2 != null) {
            if (!isNativeVideoAd() && Utility.checkVisibility(adContainer2!!, 5)) {
                val logMessageEnd =  AudioAdLogHelper.buildLogMessage(adView, StringBuilder(), ": inside handleAdRenderCallback starting refresh handler", "message")
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE)  Log.d("merc", logMessageEnd);
                nativeAdCallback?.refreshAd()
                return
            }
        }

        // Dynamic display video ads of 100 or less in width or height start the refresh handler
        if (nativeAd != null && isNativeVideoAd() &&  adView.adType === JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            val size = dynamicDisplaySize
            val adWidth = getDisplayAdWidth(size)
            val adHeight = getDisplayAdHeight(size)
            // Either side at or below 100 triggers the refresh: a size of 320 by 50 refreshes,
            // while 300 by 250 does not.
            if (adWidth.toInt() <= 100 || adHeight.toInt() <= 100) {
                val logMessageEnd =   AudioAdLogHelper.buildLogMessage(adView, StringBuilder(), ": native ad starting refresh handler dynamic display below 100", "message")
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE)  Log.d("merc", logMessageEnd);
                nativeAdCallback?.refreshAd()
            }
        }
    }
}
