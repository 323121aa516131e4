/*
 * Renders a native ad into a host-supplied container: it finds child views by tag (media, custom
 * image, carousel, icon, ad source) and fills them from a NativeAdResponse. renderLayouts is the
 * entry point. It clears the per-render maps and checks that the tagged views and the response's
 * assets fit together. When they don't, it reports a JioAdError through setJioAdError2 and stops;
 * otherwise it either prepares a carousel or runs the custom image, media, icon and ad-source
 * steps in that order. handleVideoViewLoad starts native video, either at once or after a delay in
 * seconds read from the controller's "mim" header, and the found containers, clickable views and
 * attribute maps live in fields shared by these calls.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdLogFormatter
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.AdLogAppender
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.native_.NativeImageHolder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.AdLogger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.MediaCacheLoader
import com.galsavik.jioads.videomodule.VideoPlayer
import java.net.URL
import java.util.Locale

class NativeAdViewRenderer() {
    lateinit var context: Context
    val eventMap2 = LinkedHashMap<String, Any>()
    /**
     * Set to true by renderIcon when the icon container is clickable; it is not reset to false
     * anywhere in this class.
     */
    var clickable: Boolean = false
    var clickType: String? = null
    var impressionSent: Boolean = false
    /**
     * renderIcon appends the icon container here when it is clickable. Repeated renders append it
     * again, because the list is not checked for an existing entry.
     */
    var clickableViews = mutableListOf<View>()
    var nativeAdCallback: NativeAdCallback? = null
    lateinit var adController: AdEventListener
    var customWidth: Int = 0
    var customHeight: Int = 0
    var adWidth: Int = 0
    var isLoaded: Boolean = false
    var adParams: Map<AdParams, Any> = mapOf()
    var adParams2: Map<String, Any> = mapOf()
    var adKey: String? = null
    lateinit var adView: AdViewContext

    var brandUrl: String? = null
    var nativeAdResponse: NativeAdResponse? = null
    var orientationType : JioAdView.ORIENTATION_TYPE? = null
    var shouldClearMediaLayout = false
    var adContainer: ViewGroup? = null
    var carouselContainer: ViewGroup? = null
    var primaryVideoView: VideoPlayer? = null
    var secondaryVideoView: VideoPlayer? = null
    /**
     * Holds the main-looper handler and runnable that handleVideoViewLoad creates when the video
     * start is delayed, so both stay reachable after the call returns.
     */
    var handler: Handler? = null
    var refreshRunnable: Runnable? = null
    var isPaused: Boolean = false
    var carouselEnabled = false
    var activePlayerIndex = 0
    /**
     * Cleared at the start of every renderLayouts call. renderAdSource reads each value as a
     * NativeImageHolder, so a value of any other type would throw a ClassCastException there.
     */
    var attributeMap = HashMap<String,Any?>()
    val viewMap = HashMap<String, Any?>()
    /**
     * Nullable, but it is only compared with != true, so null behaves the same as false.
     */
    var carouselAdReady: Boolean? = false
    /**
     * handleVideoViewLoad uses this as the number of seconds to show the main image before the
     * video starts, not as a position.
     */
    var adIndex : Int = 0



    /**
     * Switches between carousel mode and standard mode by visibility alone. Carousel mode needs
     * both carouselEnabled and an existing carouselContainer. The custom image container is set to
     * GONE in both branches.
     */
    fun applyCarouselVisibility() {
        if (carouselEnabled && carouselContainer != null) {
            val message = MessageBuilder.appendAdInfo(adView, StringBuilder(), " carousel Visible media layout: ")
                .append(mediaLayout).append(' ').append(customImageContainer).toString()
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            mediaLayout?.visibility = View.GONE
            customImageContainer?.visibility = View.GONE
            carouselContainer?.visibility = View.VISIBLE
        } else {
            val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), " media/customImage layout Visible", "message")
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            mediaLayout?.visibility = View.VISIBLE
            customImageContainer?.visibility = View.GONE
            carouselContainer?.visibility = View.GONE
        }
    }

    /**
     * Renders one ad. The order matters: the tagged views are found first, the checks on layouts
     * and assets run next, and only then are visibility applied and the carousel or standard
     * content filled. Each failed check calls setJioAdError2 and returns before anything is drawn.
     */
    fun renderLayouts() {
        attributeMap.clear()
        viewMap.clear()

        // This local shadows the mediaLayout property, so the checks below test what this lookup
        // found. The property itself keeps its previous value when the lookup fails.
        val mediaLayout = adContainer?.findViewWithTag<ViewGroup>("NativeMediaLayout")
        customImageContainer = adContainer?.findViewWithTag<ViewGroup>("NativeCustomImageLayout")
        carouselContainer = adContainer?.findViewWithTag<ViewGroup>("JioCarouselAd")

        if (mediaLayout != null) {
            this.mediaLayout = mediaLayout
        }

        // Carousel was requested but has no container, and there is no main image, custom image or
        // video to fall back on. Example: carouselEnabled = true, no "JioCarouselAd" view and an
        // empty mainImageUrl with no custom image gives ERROR_INSUFFICIENT_ELEMENTS. If any such
        // asset exists, the code falls through to the standard path below.
        if (carouselEnabled && carouselContainer == null && nativeAdResponse?.mainImageUrl.isNullOrEmpty() && getCustomImageUrl().isNullOrEmpty() && isNativeVideoAd().not()) {
            setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                "carousel container is not available"
            )
            carouselEnabled = false
            return
        }
        // The reverse case applies when carousel is off: the layout provides only a carousel
        // container, with neither a media layout nor a custom image container to draw into.
        if (carouselEnabled.not() && carouselContainer != null && mediaLayout == null && customImageContainer == null) {
            setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS,
                "carousel ad is not available"
            )
            carouselEnabled = false
            return
        }


        // This covers the standard path, including carousel requests that lacked a container but
        // passed the check above.
        if (carouselEnabled.not() || carouselContainer == null) {
            if (mediaLayout != null) {
                // TextUtils.isEmpty treats both a null URL and an empty URL as missing, so a media
                // layout with no main image fails unless the ad is a video.
                if (TextUtils.isEmpty(nativeAdResponse?.mainImageUrl) && !isNativeVideoAd()) {
                    val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": CustomNative: Main image not available in response ", "message")
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY,
                        "Main image not available in response"
                    )
                    return
                }
            }
            //custom native
            if (getCustomImageUrl() == null && !isNativeVideoAd()) {
                // With no custom image URL, no video and no media layout, nothing can be shown, so
                // the ad is rejected as a size mismatch.
                if (mediaLayout == null) {
                    val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": NativeAd: Custom native: Requested size not available in response", "message")
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    setJioAdError2(JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE , "Requested size not available in response")
                    return
                } else {
                    // The media layout is emptied only when shouldClearMediaLayout is set;
                    // otherwise existing children stay and the method only logs the message.
                    if (getCustomImageUrl() == null && shouldClearMediaLayout) {
                        try {
                            // This reads the property rather than the local, which is the same
                            // view whenever the lookup above found one.
                            if ((this.mediaLayout?.childCount ?: 0) > 0) {
                                this.mediaLayout?.removeAllViews()
                            }
                        } catch (e: Exception) {
                            val builder = MessageBuilder.appendAdInfo(adView, StringBuilder(), ": Exception occurs in removing  mediaLayout: ")
                            val message = StackTraceStringHelper.appendStackTrace(Utility, e, builder, "message")
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", message)
                            }
                        }
                    } else {
                        val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": Custom size invalid, so ignoring custom image", "message")
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    }
                }
            }
        }
        try {
            // A secondary carousel ad keeps the current layout visibility
            if (carouselAdReady != true && primaryVideoView == null && secondaryVideoView == null) {
                applyCarouselVisibility()
            }

            if (carouselEnabled && carouselContainer != null) {
                prepareCarouselAd2()
            } else {
                loadCustomImage()
                setupMediaLayout()
                renderIcon()
                renderAdSource()
            }

        } catch (e: Exception) {
            // On any exception during rendering, adWidth is reset to 0 and the failure is reported
            // as ERROR_RENDITION_ERROR instead of being thrown to the caller.
            adWidth = 0
            val builder = MessageBuilder.appendAdInfo(adView, StringBuilder(), ": ")
            val message = StackTraceStringHelper.appendStackTrace(Utility, e, builder, "message")
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            setJioAdError2(JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR, "Error while Rendering Ad")
        }
    }

    /**
     * Starts a native video ad. Without a custom image container it falls back to the
     * "NativeMediaLayout" view and stores the result in the mediaLayout property.
     */
    fun handleVideoViewLoad() {
        AdLogAppender.log(adView, StringBuilder(), ": adType is Native video so prepare native video")
        this.mediaLayout = customImageContainer ?: adContainer?.findViewWithTag("NativeMediaLayout")
        // For the first dynamic display ad, video is shown only if the computed size is at least
        // 300 by 250. For example, 320x250 plays, while 300x200 does nothing and schedules no
        // delay.
        if (adView.adIndex == 1 && adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
            val displayAdSizes =
                getDynamicDisplaySize()
            val width = getDisplayAdWidth(displayAdSizes)
            val height = getDisplayAdHeight(displayAdSizes)

            if (width.toInt() >= 300 && height.toInt() >= 250) {
                AdLogger.log("${adView.adId}: Showing video from handleVideoViewLoadIntoContainer for dynamic display ad ")
                showVideoAd2()
            }
        } else {
            AdLogger.log(
                MessageBuilder.appendAdInfo(adView, StringBuilder(), ":  mediaLayout value is : ")
                    .append(mediaLayout == null).toString()
            )
          if (mediaLayout != null) {
              mediaLayout?.visibility = View.VISIBLE

              // "mim" header: seconds to show the main image before the video starts
              if ((adController as AdController2).getHeader("mim").isEmpty()) {
                  adIndex = 0
              } else {
                  adIndex = (adController as AdController2).getHeader("mim").toInt()
              }

              AdLogger.log(
                  MessageBuilder.appendAdInfo(adView, StringBuilder(), ": adType is Native video and X-Jio-MainImage value= ")
                      .append(adIndex).toString()
              )

              // No children in the media layout means no main image is on screen, so waiting
              // before the video would only show an empty area.
              if (mediaLayout?.childCount == 0) {
                  AdLogAppender.log(adView, StringBuilder(), ": Image not loaded, changing delay to 0")
                  adIndex = 0
              }
              if ((orientationType != null) && (adView.adType === JioAdView.AD_TYPE.INTERSTITIAL && isNativeVideoAd())) {
                  AdLogAppender.log(adView, StringBuilder(), ": Set showMainImageTime is zero for Orientation Video Ad Support ")
                  adIndex = 0
              }

              // A positive delay posts showVideoAdOnCallback on the main thread. For example, a
              // "mim" value of "5" gives 5 * 1000L = 5000 ms. With zero, the video is shown at
              // once through showVideoAd2.
              if (adIndex > 0) {
                  handler = Handler(Looper.getMainLooper())
                  refreshRunnable = Runnable { showVideoAdOnCallback() }
                  handler?.postDelayed(
                      refreshRunnable!!,
                      adIndex * 1000L
                  )
              } else {
                  AdLogger.log("${adView.adId}: Showing video from loadViewToContainer")
                  showVideoAd2()
              }
          } else {
              AdLogAppender.log(adView, StringBuilder(), ": inside loadIntoContainer starting refresh handler ")
              // Without a media layout there is nowhere to play the video, so the callback is
              // asked to refresh instead.
              nativeAdCallback?.onRefresh()
          }
        }
        AdLogAppender.log(adView, StringBuilder(), ": inside calling from handleVideoViewLoadIntoContainer")
    }

    var iconLayout: FrameLayout? = null
    var mediaLayout: ViewGroup? = null
    var customImageContainer: ViewGroup? = null
    var iconContainer: ViewGroup? = null

    /**
     * Fills the "NativeIconLayout" view with the response's icon at 80x80 under the key
     * "iconByteArray". If the tag is missing or is on a view that isn't a ViewGroup, iconContainer
     * keeps whatever an earlier call stored.
     */
    fun renderIcon() {
        adContainer?.findViewWithTag<View>("NativeIconLayout")?.let { customView ->
            when (customView) {
                is ViewGroup -> {
                    iconContainer = customView
                }
                else -> {
                    val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": native_icon_layout must be tagged on a ViewGroup", "message")
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", message)
                    }
                }
            }
        }

        if (iconContainer != null) {
            val iconUrl = nativeAdResponse?.iconUrl
            if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
                val urlMessage = AdLogFormatter.buildMessage(adView, StringBuilder(), ": Icon Image URL: ", iconUrl, "message")
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", urlMessage)
                }
                // new URL throws on a malformed icon URL. When this runs from renderLayouts, that
                // is caught there and reported as a rendition error.
                val url = URL(iconUrl)
                val path: String? = url.path
                // The file name is everything after the last '/' or '\'. Example: path
                // "/img/logo.GIF" gives "logo.GIF", which lowercases to contain ".gif" and so
                // takes the GIF branch. A path with neither separator gives -1 + 1 = 0, so the
                // whole path is kept.
                val fileName = path?.substring(maxOf(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
                val fileNameMessage = AdLogFormatter.buildMessage(adView, StringBuilder(), ": Icon Image file Name: ", fileName, "message")
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", fileNameMessage)
                }
                // Check if it's a GIF
                if (!TextUtils.isEmpty(fileName) && fileName?.lowercase(Locale.ROOT)?.contains(".gif") == true) {
                    val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": Adding Icon Image URL In GIF Format", "message")
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    // For a GIF, the container itself is registered as the target view; otherwise
                    // the next branch registers a new ImageView.
                    registerElement(
                        width = 80,
                        height = 80,
                        view = iconContainer!!,
                        key = "iconByteArray",
                        url = iconUrl,
                        isGifUrl = true
                    )
                } else {
                    val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": Adding Icon Image URL In IMAGE Format", "message")
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                    registerElement(
                        width = 80,
                        height = 80,
                        view = ImageView(context),
                        key = "iconByteArray",
                        url = iconUrl,
                        isGifUrl = false
                    )
                }

                if (iconContainer != null) {
                    if (iconContainer!!.isClickable) {
                        clickable = true
                        iconContainer?.let { clickableViews.add(it) }
                    }
                } else {
                    val message = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": iconLayoutCustomNative  set to null", "message")
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", message)
                    }
                }
                iconContainer?.visibility = View.VISIBLE
            }else {
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", "Removing old icon")
                }
                // An empty or null icon URL hides the container, so an icon from an earlier render
                // is not left on screen.
                iconContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the "AdSource" text view, then starts an image fetch for whatever attributeMap holds.
     * As the last step of the standard path in renderLayouts, it runs after the custom image,
     * media layout and icon steps.
     */
    fun renderAdSource() {
        adContainer?.findViewWithTag<TextView>("AdSource")?.let { adSource ->
            adSource.visibility = View.GONE
        }

        val rawMap = HashMap<String, Any?>()
        // Null holders are skipped, so rawMap holds only keys with a NativeImageHolder and that
        // holder's imageData.
        attributeMap.forEach { (key, holder) ->
            (holder as NativeImageHolder?)?.let { rawMap[key] = it.imageData }
        }

        // MediaLoadCallback gets this renderer and the same rawMap, so the fetch result can be
        // matched back to these keys.
        val callback = MediaLoadCallback(this,
            rawMap)

        var cacheLoader: MediaCacheLoader? =
            context?.let {
                // The loader is created for the IMAGE media type with the controller's
                // mediaCacheOption, so it follows the cache settings of the AdController2 that
                // adController must be.
                MediaCacheLoader(
                    it,
                    rawMap,
                    "",
                    JioAds.MediaType.IMAGE,
                    false,
                    "",
                    "",
                    callback,
                    (adController as AdController2).config.mediaCacheOption
                )
            }
        cacheLoader?.startFetch()
    }
}
