/*
 * Fills a native ad's views from a parsed response. setupMediaLayout finds the view tagged
 * NativeMediaLayout and uses the main image URL's file name to queue the image either as a GIF or
 * as a plain image. It also collects the views that take clicks. getDynamicDisplaySize picks a
 * size constant from the content URL, the ad list or the custom dimensions.
 * renderSecondaryElements looks up optional tagged views and passes each one, with its response
 * value, to renderSecondaryElement. All methods read the shared fields, so adView, adContainer and
 * nativeAd must be set first; reading adView before it is set throws.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.common.AdLogFormatter
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.utils.NativeAdHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Renderer class to handle view rendering for native ad widget
 * @param context - Context used to create the ad's views
 * @param clickableViews - List of views which are clickable
 */
class NativeAdViewRenderer(
    @JvmField val context: Context,
    @JvmField var clickableViews: MutableList<View> = mutableListOf()
) {

    /**
     * Must be assigned before any method runs. Every method uses it for log prefixes, and
     * getDynamicDisplaySize also reads its content URL, ad list and index.
     */
    lateinit var adView: AdViewContext

    @JvmField
    var nativeAd: NativeAdResponse? = null

    /**
     * Read only when a native video ad has an empty main image URL; true then removes any children
     * of mediaLayout.
     */
    @JvmField
    var clearMediaOnEmpty: Boolean = false

    @JvmField
    var isLoaded: Boolean = false

    @JvmField
    var adParams: Map<String, String>? = null

    /**
     * When the size is resolved from the ad list, a carousel counts the same as a video ad.
     */
    @JvmField
    var carouselEnabled: Boolean = false

    /**
     * Root that is searched by tag for the media layout and the secondary views. While it is null
     * no tagged view is found, so setupMediaLayout only logs and falls back to ctaView.
     */
    @JvmField
    var adContainer: ViewGroup? = null

    /**
     * Becomes the click target only when the media layout did not mark the ad clickable.
     */
    @JvmField
    var ctaView: TextView? = null

    /**
     * Assigned only when the tagged view is a RelativeLayout. A tagged view of another type leaves
     * it at its earlier value, which may be null.
     */
    @JvmField
    var mediaLayout: ViewGroup? = null

    /**
     * A value of -1 together with a non-empty content URL sends getDynamicDisplaySize down the
     * custom width/height path.
     */
    @JvmField
    var customLayoutId: Int = 0

    /**
     * Set to true once a clickable media layout is found. Nothing in this class resets it, so a
     * renderer that is set up again keeps the earlier value.
     */
    @JvmField
    var clickable: Boolean = false

    @JvmField
    var clickType: String? = null

    @JvmField
    var adWidth: Int = 0

    @JvmField
    var adHeight: Int = 0

    /**
     * Function to setup media layout for native ad
     */
    @Throws(MalformedURLException::class)
    fun setupMediaLayout() {
        // The lookup is by tag, not id, so any layout that tags a view NativeMediaLayout is picked
        // up.
        val searchView =
            adContainer?.findViewWithTag<View?>("NativeMediaLayout")
        if (searchView != null) {
            if (searchView is RelativeLayout) {
                mediaLayout = searchView
            } else {
                // A tag on the wrong view type is only logged. Because searchView is still
                // non-null, the image handling below runs with whatever mediaLayout already holds.
                val message = AudioAdLogHelper.appendMessage(
                    adView,
                    StringBuilder(),
                    ": jio_native_media_layout must be tagged on a RelativeLayout",
                    "message"
                )
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", message)
                }
            }
        }
        if (searchView != null) {
            val mainImageUrl = nativeAd?.mainImageUrl
            if (!TextUtils.isEmpty(mainImageUrl)) {
                val urlMessage = AdLogFormatter.appendMessage(
                    adView,
                    StringBuilder(),
                    ": Main Image URL: ",
                    mainImageUrl,
                    "message"
                )
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", urlMessage)
                }
                // File name is the part of the path after the last '/' or '\'
                val path = URL(mainImageUrl).path
                // Example: the path /img/ads/Banner.GIF has its last '/' at index 8, so the name
                // is Banner.GIF. A path with no separator gives -1 + 1 = 0 and keeps the whole
                // path.
                val imageFileName =
                    path?.substring(maxOf(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
                val fileNameMessage = AdLogFormatter.appendMessage(
                    adView,
                    StringBuilder(),
                    ": Main Image File Name: ",
                    imageFileName,
                    "message"
                )
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", fileNameMessage)
                }
                // The check lowercases with Locale.ROOT, so Banner.GIF counts as a GIF on any
                // device locale. An empty path gives an empty name and goes to the plain-image
                // branch.
                if (!imageFileName.isNullOrEmpty() && imageFileName.lowercase(Locale.ROOT)
                        .endsWith(".gif")
                ) {
                    val gifMessage = AudioAdLogHelper.appendMessage(
                        adView,
                        StringBuilder(),
                        ": Adding Main Image Into ImageDetailMap in GIF Format",
                        "message"
                    )
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", gifMessage)
                    }
                    // The GIF is queued against mediaLayout itself, using its measured size. If
                    // mediaLayout is null (a tag on the wrong type with no earlier layout),
                    // nothing is queued.
                    mediaLayout?.let {
                        addToImageDetailMap(
                            it.measuredWidth,
                            it.measuredHeight,
                            it,
                            "mainImageByteArray",
                            mainImageUrl,
                            true
                        )
                    }

                } else {
                    val imageMessage = AudioAdLogHelper.appendMessage(
                        adView,
                        StringBuilder(),
                        ": Adding Main Image Into ImageDetailMap in IMAGE Format",
                        "message"
                    )
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", imageMessage)
                    }
                    // A new ImageView has not been measured yet, so the width and height passed
                    // here are both 0.
                    val image = ImageView(context)
                    addToImageDetailMap(
                        image.measuredWidth,
                        image.measuredHeight,
                        image,
                        "mainImageByteArray",
                        mainImageUrl,
                        false
                    )
                }

            } else {
                // With no image URL, no media files and no video ad, the error is reported and the
                // method returns before any click target is collected, so ctaView is not added
                // either.
                if (TextUtils.isEmpty(mainImageUrl) && nativeAd?.mediaFiles == null && !isNativeVideoAd) {
                    setJioAdError(
                        JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY,
                        "Main image is not available in the response"
                    )
                    return
                } else if (TextUtils.isEmpty(mainImageUrl) && isNativeVideoAd && clearMediaOnEmpty) {
                    // A failure while clearing is only logged, so setup goes on to the clickable
                    // check.
                    try {
                        if ((mediaLayout?.childCount
                                ?: 0) > 0
                        ) mediaLayout?.removeAllViews()
                    } catch (ex: Exception) {
                        val builder = MessageBuilder.appendPrefix(
                            adView,
                            StringBuilder(),
                            ": Exception occurs in removing  mediaLayout: "
                        )
                        val message = StackTraceStringHelper.appendStackTrace(
                            Utility,
                            ex,
                            builder,
                            "message"
                        )
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", message)
                        }
                    }
                }
            }
            // Runs after both image branches. A clickable media layout marks the ad clickable,
            // which keeps ctaView from being added below.
            if (mediaLayout != null && mediaLayout?.isClickable == true) {
                clickable = true
                clickableViews.add(mediaLayout!!)
            }

        } else {
            val message = AudioAdLogHelper.appendMessage(
                adView,
                StringBuilder(),
                ": Media Layout getting null not set in to container jio_native_media_layout not found",
                "message"
            )
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
        }
        // ctaView is the fallback click target when nothing earlier set clickable, including when
        // no media layout was found.
        if (!clickable) {
            ctaView?.let {
                val message = AudioAdLogHelper.appendMessage(
                    adView,
                    StringBuilder(),
                    ": Making TitleView Clickable",
                    "message"
                )
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", message)
                }
                clickableViews.add(it)
            }
        }


    }

    /**
     * Resolves the dynamic display size to be used for the ad
     * @return the mapped dynamic display size
     */
    fun getDynamicDisplaySize(): String {
        // Dummy means a content URL is present and customLayoutId is -1. Only in that case are the
        // custom width and height consulted.
        val isDummy = adView.getContentUrl()?.isNotEmpty() == true && customLayoutId == -1
        val dynamicList = adView.getAdList()
        val sizes = adView.getContentUrl()?.split("x")?.toTypedArray()
        // Index 1 picks SizeSelectorFirst and any other index picks SizeSelectorOther. Both are
        // built with this renderer and applied to the chosen size constant.
        val mapper = if (adView.getAdIndex() == 1) {
            SizeSelectorFirst(this)
        } else {
            SizeSelectorOther(this)
        }

        val dynamicSize = if (isDummy) {
            // Both custom dimensions must be non-empty and at least 250 to get the larger size.
            // Example: "320" and "250" give 300x250, while "320" and "" give 300x50. toInt throws
            // NumberFormatException on text that is not a number.
            if (getCustomWidth().length > 0 && getCustomWidth().toInt() >= 250 && getCustomHeight().length > 0 && getCustomHeight().toInt() >= 250) {
                mapper(Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize)
            } else {
                mapper(Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize)
            }
        } else {
            when {
                // A non-empty ad list takes priority over the dimensions in the content URL.
                // resolveSize receives the response's text fields, whether media is video or
                // carousel, and the content URL.
                !dynamicList.isNullOrEmpty() -> {
                    mapper(
                        NativeAdHelper.resolveSize(
                            false,
                            nativeAd?.mainImageUrl,
                            isNativeVideoAd || carouselEnabled,
                            dynamicList,
                            nativeAd?.title,
                            nativeAd?.brand,
                            nativeAd?.ctaText,
                            nativeAd?.clickUrl,
                            adView.getContentUrl()
                        )
                    )
                }

                // The content URL is read as WIDTHxHEIGHT. "320x480" gives 320 and 480, both at
                // least 250, so 300x250. "320x50" fails on the height and drops to 300x50. Parts
                // that are not numbers count as 0.
                sizes != null && sizes.size >= 2 && (sizes[0].toIntOrNull() ?: 0) >= 250 && (sizes[1].toIntOrNull() ?: 0) >= 250 -> {
                    mapper(Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize)
                }

                else -> {
                    mapper(Constants.DynamicDisplaySize.SIZE_300x50.dynamicSize)
                }
            }
        }
        // The mapper's result is turned into text for the caller.
        return dynamicSize.toString()
    }

    /**
     * Only an ad with index 0 gets secondary fields. Each step pairs a tag with its response value
     * and a message naming the view type that tag expects; all of them go to
     * renderSecondaryElement.
     */
    fun renderSecondaryElements() {
        try {
            if (adView.getAdIndex() == 0) {
                val secondaryDescriptionView =
                    adContainer?.findViewWithTag<View?>("NativeDescription2")
                renderSecondaryElement(
                    secondaryDescriptionView,
                    nativeAd?.description2,
                    "NativeDescription2",
                    "Description2 must be tagged on a TextView"
                )

                // The only tag here whose message names a RatingBar rather than a TextView.
                val ratingBarView = adContainer?.findViewWithTag<View?>("Rating")
                renderSecondaryElement(
                    ratingBarView,
                    nativeAd?.rating,
                    "Rating",
                    "Ratings must be tagged on a RatingBar"
                )

                val downloadsView = adContainer?.findViewWithTag<View?>("Downloads")
                renderSecondaryElement(
                    downloadsView,
                    nativeAd?.downloads,
                    "Downloads",
                    "Downloads must be tagged on a TextView"
                )

                val salePriceView = adContainer?.findViewWithTag<View?>("SalePrice")
                renderSecondaryElement(
                    salePriceView,
                    nativeAd?.salePrice,
                    "SalePrice",
                    "Sale Price must be tagged on a TextView"
                )

                val likesView = adContainer?.findViewWithTag<View?>("Likes")
                renderSecondaryElement(
                    likesView,
                    nativeAd?.likes,
                    "Likes",
                    "Likes must be tagged on a TextView"
                )

                val priceView = adContainer?.findViewWithTag<View?>("Price")
                renderSecondaryElement(
                    priceView,
                    nativeAd?.price,
                    "Price",
                    "Price must be tagged on a TextView"
                )

                val phoneView = adContainer?.findViewWithTag<View?>("Phone")
                renderSecondaryElement(
                    phoneView,
                    nativeAd?.phone,
                    "Phone",
                    "Phone must be tagged on a TextView"
                )

                val addressView = adContainer?.findViewWithTag<View?>("Address")
                renderSecondaryElement(
                    addressView,
                    nativeAd?.address,
                    "Address",
                    "Address must be tagged on a TextView"
                )

                val displayUrlView = adContainer?.findViewWithTag<View?>("DisplayUrl")
                renderSecondaryElement(
                    displayUrlView,
                    nativeAd?.displayUrl,
                    "DisplayUrl",
                    "Display URL must be tagged on a TextView"
                )
            }
        } catch (ex: Exception) {
            // An exception ends the remaining lookups in the list. It is logged at error level and
            // is not rethrown, so the caller keeps running.
            val builder = MessageBuilder.appendPrefix(
                adView,
                StringBuilder(),
                ": Exception in rendering secondary native elements "
            )
            val message = StackTraceStringHelper.appendStackTrace(
                Utility,
                ex,
                builder,
                "message"
            )
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }

}
