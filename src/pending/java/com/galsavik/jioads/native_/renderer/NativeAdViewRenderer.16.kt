/*
 * Renders a parsed native ad into a publisher container. It resets video state between ads, lets
 * loading go ahead only when the container passes a visibility check, fetches image assets, binds
 * text assets to views found by tag, and then fires a render or prepared callback.
 * downloadAllMediaAndSetToView collects image URLs from attributeMap and hands them to
 * MediaCacheLoader with a MediaCacheCallback; when the map is empty it posts makeAdVisible or
 * onContainerChanged to the main thread, or reports ERROR_MEDIA_FILES_EMPTY.
 * startRefreshAndGiveCallbackToPublisher binds assets only while clearMediaOnEmpty is true, and
 * resetVideoState sets that flag. adViewContext and clickableViews are lateinit and must be
 * assigned before any of these methods run.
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
import com.galsavik.jioads.adinterfaces.AdViewErrorHandler
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.controller.AdController
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.instream.audio.ExceptionMessageBuilder
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.native_.NativeImageHolder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.MediaCacheLoader
import com.galsavik.jioads.videomodule.VideoPlayer

/**
 * adController is cast to AdController2 and controller to AdViewErrorHandler in several methods,
 * so passing objects of other types throws ClassCastException at the first such call.
 */
class NativeAdViewRenderer(
    val adController: AdEventListener,
    val controller: AdController,
    val context: Context?
) {

    var hasVideoAd = false

    /** True if any of the bound asset views is clickable. */
    var clickable: Boolean = false

    /**
     * Released and set to null by resetVideoState when activePlayerIndex is 1.
     */
    var primaryVideoView: VideoPlayer? = null

    /**
     * Released and set to null by resetVideoState when activePlayerIndex is 2.
     */
    var secondaryVideoView: VideoPlayer? = null

    var vastAdParser: VastAdParser? = null

    var refreshRunnable: Runnable? = null

    var isLoaded = false

    /** Current index of the ad data.  */
    var currentIndex = 0

    var isPrepared = false

    var orientationType: JioAdView.ORIENTATION_TYPE? = null

    var secondaryTextView: TextView? = null

    /** View tagged NativeTitle that shows the ad title. */
    var ctaView: TextView? = null

    /** Used to maintain container of the ad view. */
    var adContainer: ViewGroup? = null

    /** View tagged NativeDescription that shows the ad description. */
    var brandView: TextView? = null

    /** When set, the old video data is cleared before the next loadAd callback. */
    var cacheAdRequested = false

    var adContainer2: ViewGroup? = null

    /** Callback notified of the native ad events. */
    var nativeAdCallback: NativeAdCallback? = null

    var ctaVisible = false

    /** True if carousel is enabled. */
    var carouselEnabled = false

    var isVisible = false

    /** Native image holders keyed by asset. */
    var attributeMap: HashMap<String, Any?>? = null

    /** Used to maintain list of all view which are clickable. */
    lateinit var clickableViews: MutableList<View>

    var imageHeight = 0

    var clickType: String? = null

    /**
     * Chooses which player resetVideoState releases: 1 releases primaryVideoView, 2 releases
     * secondaryVideoView, and any other value, such as the initial 0, releases neither.
     */
    var activePlayerIndex = 0

    /** Start time for the video ads. */
    var startTime: Long? = null

    /**
     * Gates all asset binding in startRefreshAndGiveCallbackToPublisher; resetVideoState sets it
     * to true and nothing shown here sets it back to false.
     */
    var clearMediaOnEmpty = false

    /** Context of native ad view. */
    lateinit var adViewContext: AdViewContext

    /** Ad params generated from the init api response.  */
    var adParams2: Map<String, Any?>? = null

    var url: String? = null

    /** Parsed native ad response. */
    var nativeAd: NativeAdResponse? = null

    /**
     * Returns the renderer to a starting state before the next ad: it clears the CTA and click
     * flags, rewinds currentIndex and startTime, moves the controller's ad state to STARTING, and
     * for non-interstitial ads releases the player picked by activePlayerIndex.
     */
    fun resetVideoState() {
        val msg11 =
            AudioAdLogHelper.appendMessage(adViewContext, StringBuilder(), ": clear old video data", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", msg11)
        }
        ctaVisible = false
        clickType = "0"
        // Non-video ads are marked visible at once; for video ads isVisible keeps its current
        // value.
        if (!isNativeVideoAd()) {
            isVisible = true
        }
        clearMediaOnEmpty = true
        currentIndex = 0
        startTime = 0L
        (controller as AdViewErrorHandler).setAdState(JioAdView.AdState.STARTING)
        // Interstitial ads keep both video players; only the shared flags above are reset.
        if (adViewContext.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            when (activePlayerIndex) {
                1 -> {
                    val msg =
                        AudioAdLogHelper.appendMessage(
                            adViewContext, StringBuilder(), ": showVideoAd: CLEAR FIRST..", "message"
                        )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    primaryVideoView?.releasePlayer(true)
                    // Dropping the reference means a later reset with the same index finds null
                    // and the safe call skips releasePlayer.
                    primaryVideoView = null

                }
                2 -> {
                    val msg =
                        AudioAdLogHelper.appendMessage(
                            adViewContext, StringBuilder(), ":  showVideoAd: CLEAR SECOND..", "message"
                        )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    secondaryVideoView?.releasePlayer(true)
                    secondaryVideoView = null
                }
            }
        }
    }

    /**
     * Clears isLoaded and, for non-interstitial ads, goes on to handleVideoViewLoad only when
     * adContainer2 passes Utility.checkVisibility with 5; interstitial ads skip that check.
     */
    fun populateListView2() {
        isLoaded = false
        val msg =
            MessageBuilder.appendPrefix(adViewContext, StringBuilder(), ": loadViewToContainer value :")
                .append(nativeAdCallback?.callbackData).toString()
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", msg)
        }
        if (adViewContext.adType != JioAdView.AD_TYPE.INTERSTITIAL) {
            val container = adContainer2
            // Three cases: container null returns silently, container present but failing the
            // check returns after setAdVisible(false), and container passing the check falls
            // through to handleVideoViewLoad.
            if (!(container != null && Utility.checkVisibility(container, 5))) {
                val container1 = adContainer2
                if (container1 != null && !Utility.checkVisibility(container1, 5)) {
                    nativeAdCallback?.setAdVisible(false)
                }
                return
            }
        }
        handleVideoViewLoad()

    }

    /**
     * Starts the image download for all asset holders, or, when there is nothing to download,
     * picks the next step from the ad kind: video, carousel, or plain image with an error.
     */
    fun downloadAllMediaAndSetToView() {
        val msg =
            MessageBuilder.appendPrefix(adViewContext, StringBuilder(), ": inside downloadAllMediaFileAndSetToView ")
                .append(carouselEnabled).toString()
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", msg)
        }
        // The !! throws NullPointerException if attributeMap was never assigned; an empty map
        // means no image assets.
        if (attributeMap!!.isEmpty()) {

            if (isNativeVideoAd()) {
                // View work is posted to the main looper, so it runs later on the UI thread even
                // when this method is called from another thread.
                Handler(Looper.getMainLooper()).post {
                    makeAdVisible(
                        this
                    )
                }
            } else {
                // A carousel with no images still continues through onContainerChanged instead of
                // failing.
                if (carouselEnabled) {
                    Handler(Looper.getMainLooper()).post {
                        onContainerChanged(
                            this
                        )
                    }
                } else {
                    val msg =
                        AudioAdLogHelper.appendMessage(
                            adViewContext, StringBuilder(), ": All the ad image urls are null", "message"
                        )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    // Only a non-video, non-carousel ad with an empty attribute map ends up with
                    // ERROR_MEDIA_FILES_EMPTY.
                    setJioAdError2(
                        JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY,
                        "All the ad image urls are null"
                    )
                }
            }

        } else {
            // Map each asset key to the URL of its image holder
            val urls = HashMap<String, String?>()
            // Keys whose holder is null are left out, so urls can have fewer entries than
            // attributeMap; a value that is not a NativeImageHolder throws ClassCastException at
            // the cast.
            for (key in attributeMap!!.keys) {
                val holder = attributeMap!![key] as NativeImageHolder?
                if (holder != null) {
                    urls[key] = holder.url
                }
            }

            // With a null context no fetch starts and no callback runs, so the ad stays pending
            // without an error.
            context?.let {
                // The fetch timeout comes from the AdController2 config; MediaCacheCallback
                // receives this renderer and the same URL map, so it can match the results to
                // asset keys.
                MediaCacheLoader(
                    it, urls, "",
                    JioAds.MediaType.IMAGE, false, "", "",
                    MediaCacheCallback(this, urls),
                    (adController as AdController2).adConfig.timeoutSeconds
                ).startFetch()
            }
        }
    }

    companion object {
        @JvmStatic
        fun postLoadViewToContainer(renderer: NativeAdViewRenderer) {
            val msg =
                AudioAdLogHelper.appendMessage(
                    renderer.adViewContext, StringBuilder(),
                    ": inside loadViewToContainerCustomNative: post", "message"
                )
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", msg)
            }
            // Applies to non-video ads, and to video ads only when carousel is enabled; for
            // example, a visible carousel video ad starts refresh and never reaches
            // handleVideoViewLoad.
            if (renderer.nativeAd != null && (!renderer.isNativeVideoAd() || renderer.carouselEnabled)) {
                // The !! throws NullPointerException when adContainer2 is null in this branch.
                if (Utility.checkVisibility(renderer.adContainer2!!, 5)) {
                    val msg1 = AudioAdLogHelper.appendMessage(
                        renderer.adViewContext, StringBuilder(),
                        ": after addView starting refresh handler ", "message"
                    )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg1)
                    }
                    renderer.nativeAdCallback?.startRefresh()
                    return
                }
            }
            // A non-video ad whose container fails the visibility check matches neither branch and
            // gets no further action here.
            if (renderer.nativeAd != null && renderer.isNativeVideoAd()) {
                renderer.handleVideoViewLoad()
            }

        }
    }

    /**
     * Binds the native ad assets to their tagged views and notifies the publisher.
     *
     * @param startRefresh - True to prepare the native video ad first.
     */
    fun startRefreshAndGiveCallbackToPublisher(startRefresh: Boolean) {
        // Video preparation runs only when the caller asks for it; binding below does not depend
        // on startRefresh.
        if (isNativeVideoAd() && startRefresh) {
            prepareNativeVideoAd()
        }
        // Without this flag set, nothing is bound, no callback is given and no impression is
        // registered.
        if (clearMediaOnEmpty) {
            loadAllMediaInView()
            // Asset Text

            val titleViewCustomNative: View? = adContainer?.findViewWithTag("NativeTitle")

            // A tagged view that is not a TextView is only logged, and ctaView keeps whatever it
            // held before, which may be a view from an earlier ad.
            if (titleViewCustomNative != null) {
                if (titleViewCustomNative is TextView) {
                    ctaView = titleViewCustomNative
                } else {
                    val msg = AudioAdLogHelper.appendMessage(
                        adViewContext, StringBuilder(),
                        ": jio_native_title must be tagged on a TextView", "message"
                    )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.e("merc", msg)
                    }
                }
            }

            if (ctaView != null) {
                // An empty or null title hides the view instead of leaving old text on screen.
                if (!nativeAd?.title.isNullOrEmpty()) {
                    ctaView?.text = nativeAd?.title
                    ctaView?.visibility = View.VISIBLE
                    val msg = MessageBuilder.appendPrefix(
                        adViewContext, StringBuilder(), ":  titleViewCustomNative?.text Textview :"
                    ).append(ctaView?.text).toString()
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    // Only views already marked clickable in the layout join clickableViews; the
                    // lateinit list must be initialized or this throws.
                    if (ctaView?.isClickable == true) {
                        clickable = true
                        clickableViews.add(ctaView!!)
                    }
                } else {
                    ctaView?.visibility = View.GONE
                }
            }


            // Asset Description
            val brandViewCustomNative: View? = adContainer?.findViewWithTag("NativeDescription")

            if (brandViewCustomNative != null) {
                if (brandViewCustomNative is TextView) {
                    brandView = brandViewCustomNative
                } else {
                    val msg = AudioAdLogHelper.appendMessage(
                        adViewContext, StringBuilder(),
                        ": jio_native_description must be tagged on a TextView", "message"
                    )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.e("merc", msg)
                    }
                }
            }
            if (brandView != null) {
                if (!nativeAd?.description.isNullOrEmpty()) {
                    brandView?.text = nativeAd?.description
                    brandView?.visibility = View.VISIBLE
                    // Both references are updated because brandView can differ from the tagged
                    // view when that view failed the TextView check.
                    brandViewCustomNative?.visibility = View.VISIBLE
                    if (brandView?.isClickable == true) {
                        clickable = true
                        clickableViews.add(brandView!!)
                    }
                } else {
                    brandView?.visibility = View.GONE
                    brandViewCustomNative?.visibility = View.GONE
                    val msg = AudioAdLogHelper.appendMessage(
                        adViewContext, StringBuilder(),
                        ": NativeAD: Ad Description is Absent in Ad", "message"
                    )
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.e("merc", msg)
                    }
                }
            }
            // Assest Icon Image
            addIconAndMainImage()
            // Asset CTA
            bindCtaButton()

            val descriptionContainer = adContainer
            // Description2 is rendered only when adContainer exists, while the fields below are
            // rendered even when their lookup returns null because adContainer is null.
            if (descriptionContainer != null) {
                val icon2ViewCustomNative: View? = descriptionContainer.findViewWithTag("NativeDescription2")
                renderSecondaryElement(
                    icon2ViewCustomNative,
                    nativeAd?.description2,
                    "NativeDescription2",
                    "Description2 must be tagged on a TextView"
                )
            }
            val ratingsViewCustomNative: View? = adContainer?.findViewWithTag("Rating")
            renderSecondaryElement(
                ratingsViewCustomNative,
                nativeAd?.rating,
                "Rating",
                "Ratings must be tagged on a RatingBar"
            )
            val downloadsViewCustom: View? = adContainer?.findViewWithTag("Downloads")
            renderSecondaryElement(
                downloadsViewCustom,
                nativeAd?.downloads,
                "Downloads",
                "Downloads must be tagged on a TextView"
            )
            val salePriceViewCustom: View? =
                adContainer?.findViewWithTag("SalePrice")
            renderSecondaryElement(
                salePriceViewCustom,
                nativeAd?.salePrice,
                "SalePrice",
                "Sale Price must be tagged on a TextView"
            )
            val likesViewCustom: View? = adContainer?.findViewWithTag("Likes")
            renderSecondaryElement(
                likesViewCustom,
                nativeAd?.likes,
                "Likes",
                "Likes must be tagged on a TextView"
            )
            val priceTextViewCustom: View? = adContainer?.findViewWithTag("Price")
            renderSecondaryElement(
                priceTextViewCustom,
                nativeAd?.price,
                "Price",
                "Price must be tagged on a TextView"
            )
            val phoneTextViewCustom: View? = adContainer?.findViewWithTag("Phone")
            renderSecondaryElement(
                phoneTextViewCustom,
                nativeAd?.phone,
                "Phone",
                "Phone must be tagged on a TextView"
            )
            val addressTextViewCustom: View? = adContainer?.findViewWithTag("Address")
            renderSecondaryElement(
                addressTextViewCustom,
                nativeAd?.address,
                "Address",
                "Address must be tagged on a TextView"
            )
            val displayUrlTextViewCustom: View? = adContainer?.findViewWithTag("DisplayUrl")
            renderSecondaryElement(
                displayUrlTextViewCustom,
                nativeAd?.displayUrl,
                "DisplayUrl",
                "Display URL must be tagged on a TextView"
            )
            // Any exception from the callbacks below is turned into ERROR_RENDITION_ERROR and a
            // CDN log entry, and execution then carries on to the impression step.
            try {
                // Handle refresh scenario
                if (adViewContext.isRefreshing) {
                    val msg = adViewContext.adId + ": NativeAdViewRenderer calling loadAd"
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", msg)
                    }
                    // On refresh, a pending cache request first resets the video state, which also
                    // sets clearMediaOnEmpty again and rewinds currentIndex to 0, and then clears
                    // the request.
                    if (cacheAdRequested) {
                        resetVideoState()
                        cacheAdRequested = false
                    }
                    // Refreshes report onAdRender; first loads report onAdPrepared instead, and
                    // for non-video ads only.
                    nativeAdCallback?.onAdRender()

                } else {
                    // Video ads get no prepared callback from this method on a first load.
                    if (!isNativeVideoAd()) {
                        val msg = adViewContext.adId +
                            ": startRefreshAndGiveCallbackToPublisher : Giving onAdPreparedCallBack callback to publisher"
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc", msg)
                        }
                        nativeAdCallback?.onAdPrepared()
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
                setJioAdError2(
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                    "Unable to render Native Ad"
                )
                // The context is passed only while the ad is not DESTROYED; otherwise null is sent
                // so the logger does not receive a destroyed view's context.
                Utility.logError(
                    if (adViewContext.adState != JioAdView.AdState.DESTROYED) adViewContext.context else null,
                    adViewContext.adId,
                    CdnLogEvent.HIGH,
                    JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR.errorTitle,
                    ExceptionMessageBuilder.buildMessage(e, StringBuilder("exception:")),
                    (adController as AdController2).adConfig.cdnLogInfo, "startRefreshAndGiveCallbackToPublisher",

                    (adController as AdController2).adConfig.adUnitId,
                    adViewContext.vastXml, JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR.errorCode,
                    false
                )
            }
            // Impressions are registered here only for non-video ads, using the clickable views
            // gathered above, even when the try block has just failed.
            if (!isNativeVideoAd()) {
                registerImpression(adContainer, clickableViews)
            }
        }
    }

}
