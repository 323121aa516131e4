/*
 * Places cached ad image bytes into Android views for a native or display ad. loadAllMediaInView
 * walks attributeMap and, for each key, takes fresh bytes from adParams and the target view from
 * viewMap under that same key. Gif bytes go to a NativeImageView placed inside the registered
 * ViewGroup. Other bytes are decoded into a downsampled Bitmap and attached to a container chosen
 * by key and ad type. The container fields, hasVideoAd, isPaused and dynamicSize must be set
 * before the call. The dynamic display icon branch can clear isPaused mid-loop, and HashMap
 * iteration order is unspecified, so which gif keys see the change varies.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.native_.NativeImageHolder
import com.galsavik.jioads.native_.NativeImageLoader
import com.galsavik.jioads.native_.NativeImageView
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.CacheEntry
import com.galsavik.jioads.utils.Constants

/**
 * Holds the per-ad view state that loadAllMediaInView reads. context may be null, in which case no
 * NativeImageView is built for gif images.
 */
internal class NativeAdViewRenderer(
    val context: Context?,
    var adView: AdViewContext
) {

    /**
     * Image holders keyed by asset name; each key is also looked up in viewMap and adParams, so
     * all three maps must share keys for an image to be shown.
     */
    var attributeMap: HashMap<String, NativeImageHolder> = HashMap()
    /**
     * Target view for each key: it must be a ViewGroup when the holder is a gif and an ImageView
     * otherwise, or the casts in loadAllMediaInView throw.
     */
    val viewMap: HashMap<String, View> = HashMap()
    /**
     * Cache entries whose data supplies the image bytes; while this is null, loadAllMediaInView
     * shows nothing.
     */
    var adParams: Map<String, CacheEntry>? = null

    var mediaLayout: ViewGroup? = null          // Main image container
    var iconLayout: FrameLayout? = null        // Icon image container
    var textView: TextView? = null             // Ad label/text container
    var customImageContainer: ViewGroup? = null // Custom native image container
    var iconContainer: ViewGroup? = null        // Custom native icon container

    /**
     * When true, the media layout is set to GONE after the main image is added on the non custom
     * native path.
     */
    var hasVideoAd: Boolean = false

    /**
     * Read only on the gif path to choose the child's width: WRAP_CONTENT when false, MATCH_PARENT
     * when true.
     */
    var isPaused: Boolean = false

    /**
     * Compared against the Constants.DynamicDisplaySize values to decide icon padding for dynamic
     * display ads.
     */
    var dynamicSize: String? = null

    var carouselEnabled: Boolean = false

    /**
     * To load all media images for the media view
     */
    fun loadAllMediaInView() {
        // An empty attributeMap makes the call a no-op.
        if (attributeMap.size != 0) {
            for (key in attributeMap.keys) {
                // Keys whose holder is null are skipped.
                val nativeImageHolder = attributeMap[key] ?: continue
                val currView = viewMap[key]

                // A key with no adParams entry is skipped, so that image keeps whatever its view
                // showed before.
                if (adParams != null && adParams!!.containsKey(key)) {
                    // A null data value skips the key entirely, before any view is touched.
                    val byte = adParams!![key]?.data ?: continue
                    // Only byte array data replaces the image bytes the holder already has
                    if (byte is ByteArray) {
                        // Non byte array data leaves the holder's previous imageByteArray in
                        // place, which is then rendered again.
                        nativeImageHolder.imageByteArray = byte
                    }

                    val imageByteArray = nativeImageHolder.imageByteArray
                    // Every log call in this method is gated on the SDK log level not being NONE.
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", "$adView: setting bitmap file $key")
                    }

                    if (nativeImageHolder.isGif) {
                        // If the image is a gif, use the native image view.
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.i("merc", "$adView: isGif")
                        }

                        // A gif needs a container rather than an ImageView because the animated
                        // NativeImageView is added as a child of it.
                        val containerLayout = currView as ViewGroup
                        val nativeImageView = context?.let { NativeImageView(it) }
                        val imageView = nativeImageView?.view
                        // Apply padding to the container layout if it's a dynamic display ad type
                        if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && adView.rewardFlag != true) {
                            containerLayout.setPadding(5, 5, 5, 5) // Apply padding
                        }
                        // Both branches replace the container's children; they differ only in the
                        // child's width.
                        if (!isPaused) {
                            val layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            containerLayout.removeAllViews()
                            containerLayout.addView(imageView, layoutParams)
                        } else {
                            val layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            containerLayout.removeAllViews()
                            containerLayout.addView(imageView, layoutParams)
                        }

                        // setImage must come before loadImage so the loader has the bytes when
                        // loading starts.
                        containerLayout.visibility = View.VISIBLE
                        (imageView as NativeImageLoader?)?.setImage(imageByteArray)
                        (imageView as NativeImageLoader?)?.loadImage()
                    } else {
                        // If the image is not a gif, load it into the default image view
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.i("merc", "$adView: isImage")
                        }

                        // Non-gif images require the registered view to be an ImageView, and the
                        // holder is given it before createView is called below.
                        val defImageView = currView as ImageView
                        nativeImageHolder.imageView = defImageView

                        // Decode bitmap, downsampled to the holder's size when one is set
                        val bitmap: Bitmap? = try {
                            // The first decode pass with inJustDecodeBounds only fills outWidth
                            // and outHeight, so the full image is measured without allocating its
                            // pixels.
                            val options = BitmapFactory.Options().apply {
                                inJustDecodeBounds = true
                            }
                            BitmapFactory.decodeByteArray(
                                imageByteArray,
                                0,
                                imageByteArray.size,
                                options
                            )

                            val requiredWidth = nativeImageHolder.width
                            val requiredHeight = nativeImageHolder.height

                            // Downsampling happens only when both required sides are positive;
                            // otherwise inSampleSize is left untouched and the image decodes at
                            // full size.
                            if (requiredWidth > 0 && requiredHeight > 0) {
                                // Largest power of two that keeps both halved sides at least the required size
                                var inSampleSize = 1
                                if (options.outHeight > requiredHeight || options.outWidth > requiredWidth) {
                                    val halfHeight = options.outHeight / 2
                                    val halfWidth = options.outWidth / 2
                                    // Example: a 1200x800 image with required 300x200 gives halves
                                    // 600x400; 600/1>=300 and 400/1>=200 raise the size to 2,
                                    // 600/2 and 400/2 still fit and raise it to 4, and 600/4=150
                                    // stops the loop, so the bitmap decodes at 300x200.
                                    while (halfHeight / inSampleSize >= requiredHeight && halfWidth / inSampleSize >= requiredWidth) {
                                        inSampleSize *= 2
                                    }
                                }
                                options.inSampleSize = inSampleSize
                            }

                            // The second pass decodes the pixels with the sample size chosen
                            // above, and its result becomes the bitmap.
                            options.inJustDecodeBounds = false
                            BitmapFactory.decodeByteArray(
                                imageByteArray,
                                0,
                                imageByteArray.size,
                                options
                            )
                        } catch (e: Exception) {
                            // Any exception thrown while decoding is logged, and the bitmap falls
                            // back to null.
                            val stacktrace = Utility.printStacktrace(e)
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.e("merc", stacktrace)
                            }
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.e("merc", "Image returning null")
                            }
                            null
                        }

                        // The bitmap may be null here, either from a decode failure or from bytes
                        // BitmapFactory cannot read, and it is still set on the holder's view.
                        nativeImageHolder.createView().setImageBitmap(bitmap)

                        // Custom native ads place images into iconContainer, mediaLayout or
                        // customImageContainer; other ad types use iconLayout and mediaLayout. A
                        // key matching no branch gets its bitmap set but is not added to any
                        // container.
                        if (adView.adType == JioAdView.AD_TYPE.CUSTOM_NATIVE) {
                            when (adView.adType) {
                                JioAdView.AD_TYPE.CUSTOM_NATIVE -> {
                                    when (key) {
                                        "iconByteArray" -> {
                                            val layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                            // The icon container is always emptied before the new
                                            // icon is added, so repeated calls do not stack icons.
                                            iconContainer?.removeAllViews()
                                            iconContainer?.addView(
                                                nativeImageHolder.createView(),
                                                layoutParams
                                            )
                                            iconContainer?.visibility = View.VISIBLE
                                        }

                                        "mainImageByteArray" -> {
                                            val mediaLayoutParams = RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.MATCH_PARENT
                                            )

                                            try {
                                                // Existing media children are removed, after
                                                // resetVideoState, only when isNativeVideoAd() is
                                                // false; otherwise the image is added alongside
                                                // them.
                                                if (mediaLayout != null && mediaLayout!!.childCount > 0 && !isNativeVideoAd()) {
                                                    resetVideoState()
                                                    mediaLayout!!.removeAllViews()
                                                }
                                            } catch (e: Exception) {
                                                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                                    Log.d(
                                                        "merc",
                                                        "$adView: Exception occurs in removing mediaLayout inside loadAllMediaInView: ${
                                                            Utility.printStacktrace(
                                                                e
                                                            )
                                                        }"
                                                    )
                                                }
                                            }

                                            mediaLayout?.addView(
                                                nativeImageHolder.createView(),
                                                mediaLayoutParams
                                            )
                                            mediaLayout?.visibility = View.VISIBLE
                                        }

                                        "customImageByteArray" -> {
                                            try {
                                                // Same clearing rule as the main image: children are
                                                // removed only when present and isNativeVideoAd() is
                                                // false.
                                                if (customImageContainer != null && customImageContainer!!.childCount > 0 && !isNativeVideoAd()) {
                                                    resetVideoState()
                                                    customImageContainer!!.removeAllViews()
                                                }
                                            } catch (e: Exception) {
                                                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                                    Log.d(
                                                        "merc",
                                                        "$adView: Exception occurs in removing customImageContainer inside loadAllMediaInView: ${
                                                            Utility.printStacktrace(
                                                                e
                                                            )
                                                        }"
                                                    )
                                                }
                                            }
                                            // The custom image fills its container in both
                                            // directions.
                                            customImageContainer?.addView(
                                                nativeImageHolder.createView(),
                                                ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                            )
                                            customImageContainer?.visibility = View.VISIBLE
                                        }
                                    }
                                }

                                else -> {}
                            }
                        } else {
                            // Outside custom native ads, only the icon and main image keys are
                            // handled, so customImageByteArray bytes are decoded but never placed.
                            when (key) {
                                "iconByteArray" -> {
                                    val layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // Dynamic display ads run the icon padding rules below before
                                    // adding the icon; the other ad types add it directly.
                                    if (adView.adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                                        // Apply padding to the icon layout for the larger dynamic display sizes
                                        if (dynamicSize == Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_160x600.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_300x600.dynamicSize || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x250.dynamicSize) {
                                            // Of the listed sizes, 160x600, 300x600 and 970x250
                                            // get 16px icon padding and 300x250 gets none.
                                            if (dynamicSize != Constants.DynamicDisplaySize.SIZE_300x250.dynamicSize) {
                                                iconLayout?.setPadding(16, 16, 16, 16) // Apply padding
                                            }

                                        } else {
                                            // Any other dynamic size clears isPaused, which
                                            // changes the gif layout width for gif keys handled
                                            // later in the same loop and in later calls.
                                            isPaused = false
                                        }
                                        iconLayout?.removeAllViews()
                                        iconLayout?.addView(
                                            nativeImageHolder.createView(),
                                            layoutParams
                                        )
                                        iconLayout?.visibility = View.VISIBLE
                                    } else {
                                        iconLayout?.removeAllViews()
                                        iconLayout?.addView(
                                            nativeImageHolder.createView(),
                                            layoutParams
                                        )
                                        iconLayout?.visibility = View.VISIBLE
                                    }
                                }

                                "mainImageByteArray" -> {
                                    try {
                                        // Before the new main image is attached, existing media
                                        // children are removed under the same conditions as on the
                                        // custom native path.
                                        if (mediaLayout != null && mediaLayout!!.childCount > 0 && !isNativeVideoAd()) {
                                            resetVideoState()
                                            mediaLayout!!.removeAllViews()
                                        }
                                    } catch (e: Exception) {
                                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                            Log.d(
                                                "merc",
                                                "$adView: Exception occurs in removing mediaLayout inside loadAllMediaInView: ${
                                                    Utility.printStacktrace(
                                                        e
                                                    )
                                                }"
                                            )
                                        }
                                    }
                                    val layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT
                                    )
                                    // The main image fills the media layout, whose parameters are
                                    // RelativeLayout based.
                                    mediaLayout?.addView(
                                        nativeImageHolder.createView(),
                                        layoutParams
                                    )
                                    mediaLayout?.visibility = View.VISIBLE
                                    // The media layout stays hidden while hasVideoAd is set
                                    mediaLayout?.visibility = if (hasVideoAd) View.GONE else View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
