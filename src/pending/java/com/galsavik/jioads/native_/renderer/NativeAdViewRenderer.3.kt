/*
 * Renders a native ad and swaps in fresh ad content when a refresh timer fires. startRefreshTimer
 * wires a main-looper Handler to a NativeAdRefreshManager; when message 999 arrives,
 * onRefreshTimeEnd resets video state, copies click, CTA, carousel, title and description from
 * nativeAd, registers an impression, and then reloads views, restarts the refresh, or switches to
 * an HTML ad depending on adIndex. storeVideoImpressionUrls expands macros in the response's
 * impression URLs and appends them to the VAST model's impression map under an ad id. adView is
 * lateinit, so it must be assigned before any method here runs.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.AdControllerUtils
import com.galsavik.jioads.instreamads.vastparser.model.VastModel
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdRefreshManager
import com.galsavik.jioads.util.MacroParams
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import com.galsavik.jioads.videomodule.VideoPlayer
import gp.ErrorMessages
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the per-ad rendering state; several methods cast adController to AdController2, so passing
 * any other AdEventListener makes those methods throw ClassCastException.
 */
class NativeAdViewRenderer(
    private val adController: AdEventListener,
    private val controller: AdController,
    private val context: Context,
    private val refreshRate: Int
) {
    /**
     * Parsed ad response; read for impression URLs and, on each refresh, for the carousel items,
     * title and description.
     */
    var nativeAd: NativeAdResponse? = null

    var adContainer2: ViewGroup? = null

    var clickUrl2 : String ? = null
    var isClickable: Boolean = false
    /**
     * Starts a refresh timer using Handler.
     */
    fun startRefreshTimer() {
        // Built on the main looper so onRefreshTimeEnd runs on the UI thread; only what == 999
        // triggers it, and every message is reported as handled by returning true.
        val refreshCheckHandler =
            Handler(Looper.getMainLooper(), Handler.Callback { msg ->
                if (msg.what == 999) {
                    onRefreshTimeEnd()
                }
                true
            })
        // Each call replaces adTimer with a new manager; reading adView.adId throws
        // UninitializedPropertyAccessException if adView was never assigned.
        adTimer = NativeAdRefreshManager(context, refreshCheckHandler,adView.adId)

    }

    var nativeAdCallback: NativeAdCallback? = null
    var adParams2: Map<String, String>? = null
    var mediaLayout: ViewGroup? = null
    var attributeMap: HashMap<String, String>? = null
    private val viewMap: HashMap<String, String> = HashMap()
    /**
     * Read by nearly every method here for the ad id, state, type, index and visibility.
     */
    lateinit var adView: AdViewContext
    var isLoaded = false
    private var customLayoutId: Int = 0
    private var customWidth = 0
    private var customHeight = 0
    private var adWidth = 0
    private var orientationType: JioAdView.ORIENTATION_TYPE? = null
    private var textView: TextView? = null
    var adContainer: ViewGroup? = null
    private var isVisible = false
    private var adDuration: Int = 0
    private var isMuted = false
    var isPaused: Boolean = false
    var adDescription: String? = null
    var adTitle: String? = null
    var clickableViews: List<View>? = null
    var carouselItemsArray: JSONArray? = null
    var ctaUrl: String? = null
    val eventMap2 = LinkedHashMap<String, String>()
    var eventMap: HashMap<String, String>? = null
    var clickUrl: String? = null
    var adKey: String? = null
    var adPosition: String? = null
    var adMediaUrl: String? = null
    var adTimer: NativeAdRefreshManager? = null

    private var adPrepared = false
    private var secondaryVideoView: VideoPlayer?  = null
    private var clearMediaOnEmpty: Boolean = false

    /**
     * Builds one macro-expanded URL per entry in nativeAd.impressionUrls and stores the list under
     * adId in vastModel's impression holder; nothing is stored once the ad is destroyed or when
     * the holder is null.
     */
    private fun storeVideoImpressionUrls(vastModel: VastModel, adId: String) {
        val message = "${adView.adId} : Inside storeVideoImpressionUrls "
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        val response = nativeAd
        val impressionUrls = response?.impressionUrls
        var finalImpressionUrls = ArrayList<String?>()
        // For dimensions [320, 50] this yields "320x50"; with fewer than two dimensions the size
        // macro gets an empty string.
        val adSize = if (getAdDimensions().isNotEmpty() && getAdDimensions().size >= 2)
            "${getAdDimensions()[0]}x${getAdDimensions()[1]}" else ""
        if (adView.adState != JioAdView.AdState.DESTROYED) {
            val adContext = adView.context
            if (impressionUrls != null && impressionUrls.length() > 0) {
                for (i in 0 until impressionUrls.length()) {
                    val macroParams = MacroParams()
                    macroParams.context = adContext
                    macroParams.adId = adView.adId
                    macroParams.url = impressionUrls.getString(i)
                    macroParams.customParams = null
                    macroParams.adSize = adSize
                    // Any failure reading the stored advertising id, including a value that is not
                    // a String, leaves it null instead of aborting the loop.
                    macroParams.advertisingId = if (adContext != null) {
                        try {
                            SharedPrefsHelper.getPreference(adContext, "common_prefs", 0, "", "advid") as String
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    macroParams.uid = Utility.getUidFromPreferences(adContext)
                    macroParams.trackerType = 1
                    // Request data is rebuilt for every URL from the controller's current
                    // adConfig.
                    macroParams.requestData = AdControllerUtils.buildRequestData(
                        (adController as AdController2).adConfig, null, null, null
                    )
                    macroParams.isClick = false
                    macroParams.metaData = adView.metaData
                    macroParams.isImpression = true
                    macroParams.isRefresh = false
                    macroParams.isInteractive = false
                    macroParams.appInfo = adView.appInfo
                    adView.getAdMetadata()
                    macroParams.adIndex = adView.adIndex
                    macroParams.adType = adView.adType
                    // When mediaLayout is null, Kotlin's toString on the null Int gives the
                    // literal text "null" for width and height.
                    macroParams.width = (mediaLayout?.width).toString()
                    macroParams.height = (mediaLayout?.height).toString()
                    // replaceMacros may return null, which is why the list element type is
                    // nullable.
                    finalImpressionUrls.add(Utility.replaceMacros(macroParams))
                }
            }
            val sizeMessage =
                "${adView.adId} : Inside Impression finalImpressionURLArray size : ${finalImpressionUrls.size}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", sizeMessage)
            }
            // Without an impression holder the expanded URLs are built but dropped.
            val impressionHolder = vastModel.impressionHolder
            if (impressionHolder != null) {
                val storeMessage =
                    "${impressionHolder.id}: Inside storeNativeImpression size of ImpressionUrl size: ${finalImpressionUrls.size}"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", storeMessage)
                }
                val impressionMap = impressionHolder.impressionMap
                // Append to the URLs already stored for this ad
                val existing = impressionMap[adId]
                // The earlier list is copied, so existing [a] plus new [b, c] stores [a, b, c]
                // without mutating the old list.
                if (existing != null) {
                    val merged = ArrayList(existing)
                    merged.addAll(finalImpressionUrls)
                    finalImpressionUrls = merged
                }
                impressionMap[adId] = finalImpressionUrls
            }
        }
    }

    /**
     * Restores the displayed fields from the current response before registering the impression,
     * so the impression is sent for the refreshed content.
     */
    private fun onRefreshTimeEnd() {
        val message = "${adView.adId}: ad refresh time end, closing video"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        resetVideoState()
        clickUrl = nativeClickUrl
        ctaUrl =ctaUrl2
        carouselItemsArray = nativeAd?.carouselItems
        adTitle = nativeAd?.title
        adDescription = nativeAd?.description
        registerImpression(adContainer,clickableViews)
        // Index 2 marks the next ad as HTML; any other index reloads native content here.
        if (adView.adIndex != 2) {
            val message = "${adView.adId}: Starting load new video"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.i("merc", message)
            }
            // Only these three ad types reload; any other type just has isMuted cleared.
            if(adView.adType == JioAdView.AD_TYPE.CONTENT_STREAM || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                adView.autoPlay = true
                prepareAllViews(false)
            } else if(adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                startRefreshAndGiveCallbackToPublisher(false)
            }
            isMuted = false
        } else if (adView.adIndex == 2 && adView.isVisible) {
            val message = "${adView.adId}: Next AdType is HTML"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            // Clicks are disabled before handing over so the native click URL is not used while
            // the HTML ad loads.
            isClickable = false
            nativeAdCallback?.switchToHtmlAd()
        } else {
            val message = "${adView.adId}: Next AdType is HTML ${adView.adIndex}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    /**
     * Calls onAttachSuccess and, if the publisher callback throws, reports a parsing error through
     * setJioAdError2.
     */
    private fun onAttachSuccessParseError(renderer: NativeAdViewRenderer) {
        try {
            renderer.nativeAdCallback?.onAttachSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            val message = "${ErrorMessages.defaultMessage}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            renderer.setJioAdError2(JioAdError.JioAdErrorType.ERROR_PARSING, "Render ad onAttachSuccess Failed")
        }
    }

    /**
     * Same wrapper as above but reports the failure as a rendition error.
     */
    private fun onRenditionError(renderer: NativeAdViewRenderer) {
        try {
            renderer.nativeAdCallback?.onAttachSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            val message = "${ErrorMessages.defaultMessage}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            renderer.setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                "Render ad onAttachSuccess Failed"
            )
        }
    }

    /**
     * Behaves the same as onRenditionError: logs, then reports ERROR_RENDITION_ERROR.
     */
    private fun onRenditionErrorAlt(renderer: NativeAdViewRenderer) {
        try {
            renderer.nativeAdCallback?.onAttachSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            val message = "${ErrorMessages.defaultMessage}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            renderer.setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                "Render ad onAttachSuccess Failed"
            )
        }
    }

    /**
     * Any exception from the callback is swallowed with no log and no error reported.
     */
    private fun onListenerCallSilent(renderer: NativeAdViewRenderer) {
        try {
            renderer.nativeAdCallback?.onAttachSuccess()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Exceptions are only printed; no ad error is raised.
     */
    private fun onListenerCallLogged(renderer: NativeAdViewRenderer) {
        try {
            renderer.nativeAdCallback?.onAttachSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false outright unless adConfig.checkPlayerFlag is set; otherwise an explicit
     * canPlayOffline value wins, and only when it is null are the response headers consulted.
     */
    fun isPlayerFlagEnabled(): Boolean {
        if ((adController as AdController2).adConfig.checkPlayerFlag) {
            val b1 = adView.canPlayOffline
            return if (b1 != null) b1 == true else try {
                // The header key is lowercased with Locale.ROOT, so the stored map keys must be
                // lowercase for a match.
                if (mapValue.containsKey(
                        Constants.HeaderKeys.JIO_DATA.key.lowercase(
                            Locale.ROOT
                        )
                    )
                ) {
                    val jSONObject =
                        JSONObject(mapValue[Constants.HeaderKeys.JIO_DATA.key.lowercase(Locale.ROOT)] ?: "{}")
                    // {"plr":1} gives true; {"plr":0} or no plr gives false; malformed JSON or a
                    // non-integer plr throws and is caught below.
                    jSONObject.has("plr") && jSONObject.getInt("plr") == 1
                } else false
            } catch (e: Exception) {
                val message = "Exception while getting PLAYER flag ${e.message}"
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }
                false
            }
        } else {
            return false
        }
    }




}
