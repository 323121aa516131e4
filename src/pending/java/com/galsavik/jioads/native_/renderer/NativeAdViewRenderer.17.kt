/*
 * Renders a native ad into Android views, keyed to the ad's type and index. attachNativeAdView is
 * the entry point. For the first ad of full-screen, video, audio or dynamic display types it posts
 * a task to the main thread. Otherwise it builds the native layout in adContainer, collects media
 * through the register methods, and then downloads the media into the views. attributeMap and
 * viewMap hold the pending media, keyed by URL. Both are cleared on each render pass, so
 * registration has to happen after attachNativeAdView clears them and before
 * downloadAllMediaAndSetToView reads them. The companion's click handlers all forward to
 * handleNativeAdClick.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.AdLogAppender
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.instream.audio.ExceptionMessageBuilder
import com.galsavik.jioads.native_.NativeImageHolder
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.MainThreadHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import com.galsavik.jioads.videomodule.VideoPlayer
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * adController must be an AdController2 whenever rendering fails, because the error path casts it
 * to reach the CDN log info and session id.
 */
internal class NativeAdViewRenderer(private val adController: AdEventListener, private val context: Context) {

    private var adView: AdViewContext? = null
    private var adParams: Map<String, Any?>? = null
    private var adKey: String? = null
    private var adParams2: Map<String, Any?>? = null
    /**
     * Pending media per URL. The same key is used in viewMap, so the two maps stay paired entry
     * for entry.
     */
    private var attributeMap: HashMap<String, NativeImageHolder?> = HashMap()
    /**
     * Target view per URL, with the same keys as attributeMap. Registering a URL twice replaces
     * both entries, so only the last view for that URL is kept.
     */
    private val viewMap: HashMap<String, View?> = HashMap()
    private var mediaLayout : ViewGroup? = null
    /**
     * Set to 0 when rendering throws; the locals in attachNativeAdView do not write this field.
     */
    private var adWidth: Int = 0
    private var adContainer: ViewGroup? = null
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var nativeAd: NativeAdResponse? = null
    private var isClickable: Boolean = false
    private var orientationType: JioAdView.ORIENTATION_TYPE? = null
    private var textView: TextView? = null
    private var iconLayout : FrameLayout? = null

    /**
     * The four handlers below do the same thing: they log at any log level except NONE and then
     * call handleNativeAdClick. Each one needs adView to be set, or the !! throws before the click
     * is handled.
     */
    companion object{
        @JvmStatic
        fun onContainerClick2(owner: NativeAdViewRenderer, v: View) {
            val message = AudioAdLogHelper.buildMessage(owner.adView!!, StringBuilder(), ": onClick on container", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            owner.handleNativeAdClick()
        }

        @JvmStatic
        fun onContainerTap(owner: NativeAdViewRenderer, v: View) {
            val message = AudioAdLogHelper.buildMessage(owner.adView!!, StringBuilder(), ": onClick on container", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            owner.handleNativeAdClick()
        }

        @JvmStatic
        fun onContainerPress(owner: NativeAdViewRenderer, view: View) {
            val message = AudioAdLogHelper.buildMessage(owner.adView!!, StringBuilder(), ": onClick on container", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            owner.handleNativeAdClick()
        }

        @JvmStatic
        fun onContainerSelect(owner: NativeAdViewRenderer, v: View) {
            val message = AudioAdLogHelper.buildMessage(owner.adView!!, StringBuilder(), ": onClick on container", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            owner.handleNativeAdClick()
        }
    }

    private var customHeight = 0
    private var displaySize: String? = null
    private var carouselEnabled = false
    private var dynamicSize:String ? = null
    private var carouselAdReady : Boolean?=null
    private var carouselContainer : ViewGroup?=null
    private var primaryVideoView: VideoPlayer? = null
    private var secondaryVideoView: VideoPlayer? = null
    private var isVisible = false
    private var isPaused = false
    private var isLoaded = false

    /**
     * Chooses between deferring the render to a main-thread task and rendering in place. Any
     * exception is turned into a rendition error plus a HIGH CDN log, so callers never see it
     * thrown.
     */
    fun attachNativeAdView() {
        val message = AudioAdLogHelper.buildMessage(adView!!, StringBuilder(), ": inside attachNativeAdViewToContainerView", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }

        try {
            // Only the first ad (adIndex 1) of these four types takes the posted-task path. Every
            // other index or type falls through to inline layout rendering.
            if (adView!!.adIndex == 1 && (adView!!.adType == JioAdView.AD_TYPE.INSTREAM_VIDEO
                        || adView!!.adType == JioAdView.AD_TYPE.INTERSTITIAL
                        || adView!!.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                        || adView!!.adType == JioAdView.AD_TYPE.INSTREAM_AUDIO)) {
                if (adView!!.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY){
                    // A reward flag of false or null counts as not full screen, because only an
                    // explicit true matches.
                    if (adView!!.getRewardFlag() == true){
                        val fullScreenMessage = adView!!.adId + ": Inside attachNativeAdViewToContainerView isFullScreen " + adView!!.getRewardFlag()
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc", fullScreenMessage)
                        }
                        MainThreadHelper.post(FullScreenAdTask(this))
                    } else{
                        // These locals shadow the displaySize and adWidth fields. The size check
                        // below does not change either field.
                        val displaySize = getDynamicDisplaySize()
                        var adWidth = getDisplayAdWidth(displaySize)
                        var adHeight = getDisplayAdHeight(displaySize)
                        // Posts only if one side is at least 100. A 320x50 size posts, because its
                        // width is 320. A 50x50 size posts nothing, and the method returns without
                        // rendering.
                        if (adWidth.toInt() >= 100 || adHeight.toInt() >= 100) {
                            MainThreadHelper.post(DisplaySizeTask(this))
                        }
                    }
                } else {
                    MainThreadHelper.post(VideoAdTask(this))
                }
            } else {
                if (adContainer != null) {
                    // Clearing here drops media registered by any earlier pass, so
                    // renderNativeLayout starts from empty maps.
                    attributeMap.clear()
                    viewMap.clear()
                    val isSucceed = renderNativeLayout()
                    if (adView!!.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY){
                        // Carousel visibility is applied only when the carousel is not ready and
                        // neither video player exists. The empty branch is for the cases where one
                        // of those already owns the display.
                        if (carouselAdReady == true || primaryVideoView != null || secondaryVideoView != null) { }
                        else {
                            applyCarouselVisibility()
                        }
                        if(carouselEnabled && carouselContainer != null){
                            prepareCarouselAd2()
                        }
                    }
                    val succeedMessage = adView!!.adId + ": Inside attachNativeAdViewToContainerView A Value an isSucceed is: " + isSucceed
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", succeedMessage)
                    }
                    // When layout rendering fails, media is not downloaded, so views registered so
                    // far stay empty.
                    if (!isSucceed) {
                        return
                    }
                    downloadAllMediaAndSetToView()
                } else {
                    val nullMessage = adView!!.adId + ": containerView set to null"
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.e("merc", nullMessage)
                    }
                }
            }
        } catch (ex: Exception) {
            // Resets the field width, so later work does not reuse a size from a failed render.
            adWidth = 0
            val errorMessage = StackTraceStringHelper.build(
                Utility,
                ex,
                MessageBuilder.append(adView!!, StringBuilder(), ": "),
                "message"
            )
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", errorMessage)
            }
            setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                "Error while Rendering Ad"
            )
            Utility.logError(
                if (adView!!.adState === JioAdView.AdState.DESTROYED) null else adView!!.context,
                adView!!.adId,
                CdnLogEvent.HIGH,
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR.getErrorTitle(),
                ExceptionMessageBuilder.build(ex, StringBuilder("exception:")),
                (adController as AdController2).controller.getCdnLogInfo(),
                "attachNativeAdViewToContainerView",
                (adController).controller.sessionId,
                adView!!.vastXml,
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR.getErrorCode(),
                false
            )
        }
    }

    /**
     * Queues one media item. The URL is the key in both maps, and the size, file key and bitmap
     * flag go into a NativeImageHolder.
     */
    fun registerElement(
        width: Int,
        height: Int,
        view: View,
        urlString: String,
        forFile: String,
        forBitmap: Boolean
    ) {
        attributeMap.put(
            urlString,
            NativeImageHolder(width, height, forFile, forBitmap)
        )
        viewMap.put(urlString, view)
    }

    /**
     * Fills one secondary view from a text value. Empty or null content hides the view with
     * INVISIBLE, which keeps its layout space. webUtils and secondaryDynamicViewKey appear only in
     * the log for unsupported view types.
     */
    fun renderSecondaryElement(
        secondaryLayout: View?,
        secondaryNativeLayoutContent: String?,
        webUtils: String,
        secondaryDynamicViewKey: String?
    ) {
        try {
            if (secondaryLayout != null && !TextUtils.isEmpty(
                    secondaryNativeLayoutContent
                )
            ) {
                if (secondaryLayout != null) {
                    if (secondaryLayout is TextView) {
                        secondaryLayout.text = secondaryNativeLayoutContent
                    } else if (secondaryLayout is RatingBar) {
                        // The content is parsed as a float, so "4.5" gives 4.5 stars. Text that is
                        // not a number throws, and the catch below logs it, leaving the rating
                        // unchanged.
                        secondaryLayout.rating =
                            if (!secondaryNativeLayoutContent.isNullOrEmpty()) secondaryNativeLayoutContent.toFloat() else 0f
                    } else if (secondaryLayout is ImageView) {
                    } else {
                        val message = adView!!.adId + ": " + webUtils + "  " + secondaryDynamicViewKey
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.e("merc", message)
                        }
                    }
                }
            } else {
                if (secondaryLayout != null) {
                    secondaryLayout.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so one bad element does not stop the rest of the
            // render.
            val message = MessageBuilder.append(adView!!, StringBuilder(), ": Exception in rendering secondary native elements ")
                .append(Log.getStackTraceString(e)).toString()
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

    /**
     * Registers the main image on mediaLayout only for content stream, interstitial and dynamic
     * display ads, with bitmap mode on. Other ad types register nothing. A null mediaLayout is
     * only logged.
     */
    fun renderMainImage() {
        val message = AudioAdLogHelper.buildMessage(adView!!, StringBuilder(), ": Image URL is in GIF Format", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        if ((adView!!.adType == JioAdView.AD_TYPE.CONTENT_STREAM) || (adView!!.adType == JioAdView.AD_TYPE.INTERSTITIAL)) {
            if (mediaLayout != null) {
                registerMediaElement(
                    imageWidth,
                    imageHeight,
                    mediaLayout!!,
                    nativeAd?.mainImageUrl,
                    "mainImageByteArray",
                    true
                )
            } else {
                val nullMessage = AudioAdLogHelper.buildMessage(adView!!, StringBuilder(),
                    ": mediaLayout is null for ContentStream Or Interstitial ad", "message")
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", nullMessage)
                }
            }
        } else if((adView!!.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)){
            if (mediaLayout != null) {
                registerMediaElement(
                    imageWidth,
                    imageHeight,
                    mediaLayout!!,
                    nativeAd?.mainImageUrl,
                    "mainImageByteArray",
                    true
                )
            } else {
                val nullMessage = AudioAdLogHelper.buildMessage(adView!!, StringBuilder(),
                    ": mediaLayout is null for DynamicDisplay ad", "message")
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", nullMessage)
                }
            }
        }

    }

    /**
     * Chooses an icon source URL, a target view and a size, then registers them. GIF icons go into
     * iconLayout with bitmap mode on. Other icons go into a new ImageView with bitmap mode off.
     */
    @Throws(MalformedURLException::class)
    fun renderIcon(iconUrl: String) {
        val filename: String?
        val path = URL(iconUrl).path
        // Takes the text after the last '/' or '\'. The path "/img/icon.GIF" gives "icon.GIF". A
        // path with neither separator gives max(-1,-1)+1 = 0, so the whole path is used.
        filename = path?.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
        AdLogger.log(adView!!.adId + ": Icon image Url: " + iconUrl)
        AdLogger.log(adView!!.adId + ": Icon Url File Name: " + filename)

        // The match ignores case and looks anywhere in the name. "icon.GIF" and "a.gif.png" both
        // take the GIF branch.
        if (!TextUtils.isEmpty(filename) && filename!!.lowercase(Locale.ROOT)
                .contains(".gif")
        ) {
            AdLogAppender.appendAndLog(adView!!, StringBuilder(),
                "Icon URL is in GIF Format"
            )
            if((adView!!.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY)){
                var nativeURL:String ?=null
                // The four listed sizes always use the icon URL. Other dynamic sizes prefer a
                // non-empty main image and fall back to the icon.
                if(dynamicSize==Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize||
                    dynamicSize==Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize||
                    dynamicSize==Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize||
                    dynamicSize==Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize){
                    nativeURL = iconUrl
                } else {
                    if(!nativeAd?.mainImageUrl.isNullOrEmpty()){
                        nativeURL = nativeAd?.mainImageUrl
                        AdLogger.log(adView!!.adId + ": Display ad and main image is not null so considering same." +
                                "Url: " + nativeURL)
                    } else {
                        nativeURL = iconUrl
                    }
                }
                // If both the chosen and fallback URLs are empty, nothing is registered and
                // nothing is logged.
                if(!nativeURL.isNullOrEmpty()){
                    if(iconLayout != null){
                        registerMediaElement(0, 0, iconLayout!!, nativeURL, "iconByteArray", true)
                    } else {
                        AdLogAppender.appendAndLog(adView!!, StringBuilder(),
                            ": iconLayout is null for dynamic display ad"
                        )
                    }
                }
            } else if((adView!!.adType == JioAdView.AD_TYPE.INTERSTITIAL)){
                // Interstitial GIFs always use the main image URL, not iconUrl, even when it is
                // null.
                val nativeURL = nativeAd?.mainImageUrl
                if(iconLayout != null){
                    registerMediaElement(0, 0, iconLayout!!, nativeURL, "iconByteArray", true)
                } else {
                    AdLogAppender.appendAndLog(adView!!, StringBuilder(),
                        ": iconLayout is null for Interstitial ad"
                    )
                }
            } else {
                if(iconLayout != null){
                    // Other ad types register the icon itself at a fixed 48x48.
                    registerMediaElement(48, 48, iconLayout!!, iconUrl, "iconByteArray", true)
                } else {
                    AdLogAppender.appendAndLog(adView!!, StringBuilder(),
                        ": iconLayout is null in else"
                    )
                }
            }
        } else {
            // FIT_XY is the default scaling. The branches below switch to CENTER_INSIDE whenever
            // the icon itself is shown in a dynamic display ad.
            val imageView = ImageView(context)
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            var nativeURL:String ?=null
            if((adView!!.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY )){
                if(dynamicSize==Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize||
                    dynamicSize==Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize||
                    dynamicSize==Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize||
                    dynamicSize==Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize||(adView!!.isPrimary != false)){
                    nativeURL = iconUrl
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    // With no content URL, the main image replaces the icon and keeps FIT_XY
                    // scaling. This branch also clears isPaused.
                    if(adView!!.getContentUrl().isNullOrEmpty()){
                        nativeURL = nativeAd?.mainImageUrl
                        isPaused = false
                        AdLogger.log(adView!!.adId + ": Display ad and main image is not null so considering same." +
                                "Url: " + nativeURL)
                    } else {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        nativeURL = iconUrl
                    }
                }
                AdLogAppender.appendAndLog(adView!!, StringBuilder(),
                    ": Icon URL is in IMAGE Format"
                )
                // A null or empty main image URL leaves the new ImageView unregistered.
                if(!nativeURL.isNullOrEmpty()){
                    registerMediaElement(0, 0, imageView, nativeURL, "iconByteArray", false)
                }
            } else {
                // Non-dynamic ad types always use iconUrl at 48x48, with bitmap mode off.
                registerMediaElement(48, 48, imageView, iconUrl, "iconByteArray", false)
            }
        }
    }

}
