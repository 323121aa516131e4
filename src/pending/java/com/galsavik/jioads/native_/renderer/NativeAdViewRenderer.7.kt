/*
 * Renders one native ad into Android views and reports its tracking events. prepareNativeInfeedAd
 * builds or reuses adContainer from a bundled layout or a custom container, then attaches the ad.
 * prepareNativeVideoAd picks a layout id and passes VAST markup to a VastAdParser. loadCustomImage
 * registers a custom image, and processImpressionNotification fires impression trackers and the
 * frequency-cap count. All four methods share adView, adController, nativeAd and the container
 * fields, and the lateinit properties must be assigned before any of them runs.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.util.FrtCounter
import com.galsavik.jioads.util.Utility
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import resources.Layouts

/**
 * Holds the per-ad state shared by the rendering methods. Reading adView, adController or
 * controller before assignment throws UninitializedPropertyAccessException, and adController is
 * cast to AdController2 in several places, so any other implementation throws ClassCastException
 * there.
 */
class NativeAdViewRenderer {

    var context: Context? = null
    var dynamicSize: String? = null
    var customHeight: Int = 0

    var customLayoutId = 0
    var isAutoPlay = false
    /**
     * loadCustomImage appends customImageContainer here when that container is clickable, and the
     * list is never deduplicated, so two calls add the same container twice.
     */
    var clickableViews: MutableList<ViewGroup> = mutableListOf()

    lateinit var adView: AdViewContext
    /**
     * Keys are tracker URLs that have already been fired. When the map itself is null,
     * `containsKey(...) == false` evaluates false, so no impression tracker is fired at all.
     */
    var eventMap: HashMap<String, Boolean>? = null
    var nativeAd: NativeAdResponse? = null

    var nativeAdCallback: NativeAdCallback? = null
    var adContainer: ViewGroup? = null
    var customImageContainer: ViewGroup? = null
    var mediaLayout: ViewGroup? = null

    lateinit var adController: AdEventListener
    lateinit var controller: AdController

    /**
     * Becomes true only after at least one impression tracker actually fired, and until then every
     * call to processImpressionNotification adds another FCAP count.
     */
    var impressionSent = false
    var vastParser: VastAdParser? = null
    var attributeMap: HashMap<String, Any>? = null
    var clickable: Boolean = false

    var adIndex = 0
    var adDuration = 0

    var imageWidth = 0
    var imageHeight = 0

    val elementMap = LinkedHashMap<String, Any>()
    var adParams: Map<String, Any?>? = null
    var vastAdContent: String? = null

    var isNativeVideoAd = false
    var adKey: String? = null

    /**
     * Builds or reuses the in-feed container and then attaches the ad. Every exception is turned
     * into an ERROR_RENDITION_ERROR and a HIGH-priority CDN log entry instead of propagating.
     */
    fun prepareNativeInfeedAd() {
        val message = "${adView.adId}: Inside PrepareNativeInfeedAd"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        try {
            // While the ad view is hidden, a fresh RelativeLayout replaces any earlier container,
            // so stale children are never reused.
            if (!adView.isVisible) {
                adContainer = RelativeLayout(context)
                adContainer?.removeAllViews()
            }
            // Unified ads skip layout inflation: the impression is registered on the current
            // container and the listener call is posted one second later on the main looper. The
            // comparison is case-sensitive, and a null adFormat does not match.
            if (adView.adType != null && nativeAd?.adFormat.equals("UNIFIED_AD", false)) {
                registerImpression(adContainer, null)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    { onListenerCallLogged(this) }, 1000)
            } else if (context != null) {
                // The layout is rebuilt only if the view is hidden, the ad manager forces a
                // relayout, or no container exists. Otherwise the existing container goes straight
                // to attachNativeAdView.
                if (!adView.isVisible || (adController as AdController2).adManager.forceRelayout || adContainer == null) {

                    // A value of -1 means no custom layout was supplied, so a bundled layout is
                    // inflated.
                    if (customLayoutId == -1) {
                        if (adContainer == null) {
                            val relativeLayout = RelativeLayout(context)
                            adContainer = relativeLayout
                        }
                        try {
                            // A phone outside TV UI mode gets nativeInfeed, and a tablet or any
                            // device in TV UI mode gets nativeInfeedLarge. For example, a phone in
                            // UI_MODE_TYPE_TELEVISION gets the large layout.
                            val layoutId: Int = if (!Utility.isDeviceTypeTablet(context!!)
                                && Utility.getCurrentUIModeType(context!!) != Configuration.UI_MODE_TYPE_TELEVISION
                            ) {
                                Layouts.nativeInfeed
                            } else {
                                Layouts.nativeInfeedLarge
                            }
                            if (!Utility.isDeviceTypeTablet(context!!)) {
                                Utility.getCurrentUIModeType(context!!)
                            }
                            // The inflated root replaces the placeholder RelativeLayout. If that
                            // root is not a RelativeLayout, the cast throws and the inner catch
                            // handles it.
                            val v = LayoutInflater.from(context).inflate(layoutId, null)
                            adContainer = v as RelativeLayout

                        } catch (e: Exception) {
                            // After an inflation failure, adContainer still holds the placeholder
                            // RelativeLayout, so an error is reported and attachNativeAdView still
                            // runs on the placeholder below.
                            e.printStackTrace()
                            val errorRendition =
                                "something went to wrong while loading native infeed ad " + e.message
                            setJioAdError2(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR, errorRendition)
                        }
                    } else {
                        // A custom layout id is set, so the custom container is used
                        val customMessage = "${adView.adId}: using custom container for In-Feed ad"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", customMessage)
                        }
                        setCustomContainer()
                    }
                }
            }
            // Runs for a newly built container and also for a reused one when no relayout was
            // needed.
            if (adContainer != null) {
                attachNativeAdView()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            val errorRendition =
                "something went to wrong while loading native infeed ad " + exception.message
            val errorType = JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR
            setJioAdError2(errorType, errorRendition)
            // The context is passed to the error log only while the ad view is not destroyed.
            val errorContext: Context? =
                if (adView.adState != JioAdView.AdState.DESTROYED) adView.context else null
            Utility.logError(
                errorContext, adView.adId, CdnLogEvent.HIGH,
                errorType.errorTitle,
                ExceptionMessageBuilder.build(exception, StringBuilder("exception:")),
                (adController as AdController2).adManager.getCdnLogInfo(),
                "prepareNativeInfeedAd",
                (adController as AdController2).adManager.getLogMetadata(),
                adView.vastXml,
                errorType.errorCode,
                false
            )
        }
    }

    /**
     * Picks the video layout by priority: first the ad view's custom instream layout, then the
     * dynamic-display layout, then the default native video layout. It then starts VAST processing
     * with this renderer as listener.
     */
    fun prepareNativeVideoAd() {
        val message = "${adView.adId}: inside  prepredNativeVideoAd"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // Captured by the layout callback of the VAST parser
        val layoutId = Ref.IntRef()
        // An IntRef lets VideoLayoutCallback see the chosen id. The id is set in every branch
        // before the parser is constructed.
        if (adView.customInstreamLayoutId != -1) {
            val layoutMessage = "${adView.adId}: Native video Ad  setting getCustomInstreamLayoutId() "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", layoutMessage)
            }
            layoutId.element = adView.customInstreamLayoutId
        } else if (customLayoutId == -1 && adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && adView.responseType == 1) {
            val layoutMessage = "${adView.adId}: Native video Ad  setting jio_vast_dynamic_display "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", layoutMessage)
            }
            layoutId.element = Layouts.vastDynamicDisplay
        } else {
            val layoutMessage = "${adView.adId}: Native video Ad  setting jio_native_video "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", layoutMessage)
            }
            layoutId.element = Layouts.nativeVideo
        }
        // The media layout is looked up by tag only when none is set. It stays null if adContainer
        // is null or has no view with that tag.
        if (mediaLayout == null) {
            mediaLayout = adContainer?.findViewWithTag<ViewGroup>("NativeMediaLayout")
        }
        // The flag is set before initMediaLayout and before the parser is created, so both run
        // with video mode already on.
        isNativeVideoAd = true
        initMediaLayout()
        vastParser = VastAdParser(getVideoAdParams(), adView, adController, VideoLayoutCallback(this, layoutId), controller)
        // The listener is assigned before processVast runs, so it is in place for that call.
        vastParser!!.listener = NativeVideoAdListener(this)
        // A responseType of 1 with one of these four ad types parses vastAdContent, and every
        // other case parses nativeAd.vastContent. For example, INTERSTITIAL with responseType 0
        // uses the native response's VAST.
        if (adView.responseType == 1 && (adView.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO
                    || adView.adType == JioAdView.AD_TYPE.INTERSTITIAL
                    || adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                    || adView.adType == JioAdView.AD_TYPE.INSTREAM_AUDIO)
        ) {
            vastParser?.processVast(vastAdContent)
        } else {
            vastParser?.processVast(nativeAd?.vastContent)
        }
    }


    /**
     * The URL constructor throws MalformedURLException for a non-URL image string, and that
     * exception reaches the caller uncaught.
     */
    @Throws(MalformedURLException::class)
    fun loadCustomImage() {
        if (customImageContainer != null) {
            if (nativeAd?.customImageData != null) {
                // Nothing is registered when the image string is null or empty.
                val customImage: String? = getCustomImage2()
                if (customImage != null && !TextUtils.isEmpty(customImage)) {
                    val urlMessage = "${adView.adId}: Custom Image URL: $customImage"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", urlMessage)
                    }
                    val url = URL(customImage)
                    var customImageFileName: String? = url.path
                    // Keeps the text after the last '/' or '\'. For example, the path
                    // "/a/b/banner.GIF" gives "banner.GIF". With no separator, max(-1, -1) + 1 = 0
                    // keeps the whole path.
                    customImageFileName = customImageFileName?.substring(
                        Math.max(
                            customImageFileName.lastIndexOf('/'),
                            customImageFileName.lastIndexOf('\\')
                        ) + 1
                    )

                    val fileNameMessage = "${adView.adId}: Custom Image File Name: $customImageFileName"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", fileNameMessage)
                    }

                    // A GIF is rendered into the container itself, any other image into a new ImageView
                    val isGIF = if (!TextUtils.isEmpty(customImageFileName)) {
                        // This is a substring test, not a suffix test: "banner.GIF" lowercases to
                        // "banner.gif" and counts as GIF, and so would "x.gif.png".
                        customImageFileName?.lowercase(Locale.ROOT)
                            ?.contains(".gif") ?: false
                    } else false

                    if (isGIF) {
                        val gifMessage = "${adView.adId}: Adding Custom Image URL into ImageDetailMap in GIF Format"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", gifMessage)
                        }
                        if(customImageContainer != null){
                            // For a GIF, the custom container itself is registered and the flag is
                            // passed as true.
                            registerElement(
                                imageWidth,
                                imageHeight,
                                customImageContainer!!,
                                "customImageByteArray",
                                customImage,
                                true
                            )
                        }
                    } else {
                        // Any other image gets a new ImageView that stretches to fill its bounds
                        // with FIT_XY, registered with the flag set to false.
                        val customImageView = ImageView(context)
                        customImageView.adjustViewBounds = true
                        customImageView.scaleType = ImageView.ScaleType.FIT_XY

                        val imageMessage = "${adView.adId}: Adding Custom Image URL into ImageDetailMap in IMAGE Format"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", imageMessage)
                        }

                        registerElement(
                            imageWidth,
                            imageHeight,
                            customImageView,
                            "customImageByteArray",
                            customImage,
                            false
                        )
                    }
                    // Checking if customContainer is clickable
                    if (customImageContainer != null) {
                        // The ad becomes clickable only through a container that is itself
                        // clickable, and each call adds it to clickableViews again.
                        if (customImageContainer!!.isClickable) {
                            clickable = true
                            clickableViews.add(customImageContainer!!)
                        }
                    } else {
                        val nullMessage = "${adView.adId}: Custom Page Container getting null so ad not clickable"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", nullMessage)
                        }
                    }
                }
            }
        } else {
            val containerMessage = "${adView.adId}: CustomImageContainer Value getting: $customImageContainer "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", containerMessage)
            }
        }
    }

    /**
     * Adds one "i" FCAP count per call until an impression has been sent, then fires each
     * impression tracker URL at most once per eventMap.
     */
    fun processImpressionNotification() {
        try {
            // Counts the trackers in this call that carry the FRT placeholder. For example, with
            // FRT enabled and three URLs of which two contain "[frt]", FrtCounter.frtCount ends at
            // 2.
            var counter: Int = 0
            val impressionUrl: JSONArray? = nativeAd?.impressionTrackers
            if (!impressionSent) {
                val campaignId: String? = nativeAd?.campaignId
                if (campaignId != null) {
                    val fcapMessage =
                        "${adView.adId}: Inside processImpressionNotification call addFCAPCount from native ad"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", fcapMessage)
                    }
                    if (nativeAdCallback != null) {
                        nativeAdCallback!!.addFCAPCount(
                            campaignId,
                            "i"
                        )
                    }
                } else {
                    val campaignMessage = "${adView.adId}: Campaign ID is null, cannot call addFCAPCount"
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", campaignMessage)
                    }
                }
            }
            val checkMessage = "${adView.adId}: check for impression URL "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", checkMessage)
            }


            if (impressionUrl != null && impressionUrl.length() > 0) {
                for (i in 0 until impressionUrl.length()) {
                    val impressionURL: String = impressionUrl.getString(i)
                    val isImpressionFRT = impressionURL.contains("[frt]")
                    // Counting needs a non-null context, FRT enabled for this controller, and the
                    // literal "[frt]" text in the URL.
                    if (context != null && FrtCounter.isFrtEnabled(adController) && isImpressionFRT) {
                        counter++
                        FrtCounter.frtCount = counter
                    }
                    // Marking the URL before firing means a second call, or a duplicate URL in the
                    // array, is skipped and logged instead.
                    if (eventMap?.containsKey(impressionURL) == false) {
                        eventMap?.put(impressionURL, true)
                        fireTrackingEvent(impressionURL, JioEventTracker.TrackingEvents.EVENT_IMPRESSION)
                        impressionSent = true
                    } else {
                        val registeredMessage = "${adView.adId}: impression URL already registered"
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", registeredMessage)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, for example a JSONException from getString, ends the loop early.
            // Trackers fired before it stay marked in eventMap.
            Utility.printStacktrace(e)
        }
    }

}
