/*
 * Builds the view tree for a native ad and fills it from a parsed NativeAdResponse.
 * setCustomContainer chooses and inflates a container layout from the ad type, orientation and
 * reported size. The update methods then write the title, description and call-to-action into
 * TextViews. populateAdData copies ad fields onto the AdViewContext. Every method reads public
 * fields (nativeAd, clickUrl, ctaUrl, clickType, dynamicSize, layout ids, view references) that
 * callers must assign beforehand. The update methods do nothing for views that are still null. Log
 * lines are written only when the JioAds log level is not NONE.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galsavik.jioads.R
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.SingleAppendHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.AdController2
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.Constants
import com.galsavik.jioads.videomodule.VideoPlayer
import java.util.HashMap
import java.util.Locale

/**
 * setCustomContainer casts adController to AdController2 whenever adView reports itself visible,
 * so in that case it must be that type.
 */
public class NativeAdViewRenderer(
    val context: Context?,
    val adController: AdEventListener?,
    var adView: AdViewContext
) {
    /**
     * An empty or null value hides the CTA in updateCtaButton; populateAdData also hands it to
     * adView.setLanguage.
     */
    var clickUrl: String? = null
    /**
     * Must be non-empty for the CTA to be shown; in populateAdData it also decides whether the ad
     * title becomes the CTA text or an empty string.
     */
    var ctaUrl: String? = null
    var titleView: TextView? = null
    var primaryVideoView: VideoPlayer? = null
    var secondaryVideoView: VideoPlayer? = null
    var vastParser: VastAdParser? = null
    var handler: Handler? = null
    var nativeVideoAd = false
    /**
     * Read only after an isInitialized check, so leaving it unset never throws; the code then
     * falls back to other orientation sources.
     */
    lateinit var orientationType: JioAdView.ORIENTATION_TYPE

    // CTA button
    var textView: TextView? = null
    var position: Int = 0
    /**
     * Root view built by setCustomContainer; updateDescription looks up its description view
     * inside it by tag.
     */
    var adContainer: ViewGroup? = null
    /**
     * Expected as "WIDTHxHEIGHT" in dp, for example "300x250". The dynamic branch splits it at 'x'
     * and needs two numeric parts. Title and description sizing compare it against the 728x90 and
     * 970x90 constants.
     */
    var dynamicSize: String? = null
    var adContainer2: ViewGroup? = null
    /**
     * Decides whether a CTA with both URLs present ends up VISIBLE or GONE.
     */
    var isVisible = false
    var attributeMap: HashMap<String, String> = HashMap()
    /**
     * Layout resource inflated for ads that are neither interstitial nor sized for dynamic
     * display; the value -1 turns on the default CTA styling in updateCtaButton.
     */
    var customLayoutId: Int = 0

    // layout inflated for portrait interstitial ads
    var customHeight: Int = 0

    // layout inflated for landscape interstitial ads
    var customWidth: Int = 0
    /**
     * Compared as a string: "2" hides the CTA outright, "3" hides it before the URL checks run.
     */
    var clickType: String? = null
    var adConfig: Map<String, String>? = null
    var currentPosition: Int = 0
    var nativeAd: NativeAdResponse? = null

    /**
     * Inflates adContainer, with a different layout choice for interstitial, small dynamic
     * display, and other ads. It then detaches the container from any RelativeLayout parent so the
     * caller can attach it again.
     */
    fun setCustomContainer() {
        val calledMessage = AudioAdLogHelper.appendLog(
            adView,
            StringBuilder(),
            ": NativeAd: setCustomContainer() called ",
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", calledMessage)
        }
        // An existing container is kept only when adView is visible and adContainer is already
        // set; in every other case the container is rebuilt.
        if (!adView.isVisible() || (adController as AdController2).mAdView.isSecoundImpression && adContainer == null || adContainer == null) {
            if (adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                // Orientation is taken in priority order: this renderer's orientationType, then
                // adView.getOrientation(), then the device configuration. Portrait inflates the
                // customHeight layout and anything else inflates customWidth.
                if (this::orientationType.isInitialized) {
                    adContainer =
                        LayoutInflater.from(context).inflate(
                            if (orientationType == JioAdView.ORIENTATION_TYPE.PORTRAIT) customHeight else customWidth,
                            null
                        ) as ViewGroup
                } else if (adView.getOrientation() != null) {
                    adContainer =
                        LayoutInflater.from(context)
                            .inflate(
                                if (adView.getOrientation() == JioAdView.ORIENTATION_TYPE.PORTRAIT) customHeight else customWidth,
                                null
                            ) as ViewGroup
                } else {
                    adContainer =
                        LayoutInflater.from(context).inflate(
                            if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) customHeight else customWidth,
                            null
                        ) as ViewGroup
                }
            } else {
                // The && terms bind tighter than ||. Example: content URL set, height "50", width
                // "320" gives true through the height test. Height "480" and width "320" gives
                // false, so the customLayoutId path runs. Non-empty sizes must be numeric strings
                // because toInt is called on them.
                if (adView.getContentUrl()
                        ?.isNotEmpty() == true && getCustomHeight().isNotEmpty() && getCustomHeight().toInt() < 250 || getCustomWidth().isNotEmpty() && getCustomWidth().toInt() < 300
                ) {
                    // An empty layout name with a content URL reports ERROR_WRONG_AD_SIZE, but
                    // execution continues and falls back to a bare RelativeLayout below.
                    val layoutName = getDynamicDisplaySize()
                    if (layoutName == "" && !adView.getContentUrl().isNullOrEmpty()) {
                        setJioAdError2(
                            JioAdError.JioAdErrorType.ERROR_WRONG_AD_SIZE,
                            "Wrong Ad size received for dynamic display"
                        )
                    }
                    var layoutResourceId: Int? = null
                    // getIdentifier returns 0 when no layout has that name, and the chain yields
                    // null without a context; both cases lead to the plain RelativeLayout branch.
                    layoutResourceId =
                        context?.getResources()?.getIdentifier(
                            layoutName,
                            "layout",
                            context?.packageName
                        )
                    adContainer = if (layoutResourceId != null && layoutResourceId != 0) {
                        LayoutInflater.from(context)
                            .inflate(layoutResourceId, null) as RelativeLayout
                    } else {
                        val missingLayoutMessage = AudioAdLogHelper.appendLog(
                            adView,
                            StringBuilder(),
                            ": layoutResourceId is not " +
                                    "set for dynamic display ad",
                            "message"
                        )
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", missingLayoutMessage)
                        }
                        RelativeLayout(context)
                    }
                    // dynamicSize must be set before this point. The !! throws on null, and a
                    // value without 'x' leaves dimensions[1] out of range. With "300x250", the
                    // params get convertDpToPixel(300f) and convertDpToPixel(250f).
                    val dynamicDisplaySize = dynamicSize
                    val dimensions: Array<String> = dynamicDisplaySize!!.split("x").toTypedArray()
                    val width = dimensions[0]
                    val height = dimensions[1]
                    val layoutParams = ViewGroup.LayoutParams(
                        Utility.convertDpToPixel(width.toFloat()),
                        Utility.convertDpToPixel(height.toFloat())
                    )
                    adContainer?.setLayoutParams(layoutParams)
                    val sizeMessage = adView.getLogPrefix() + ":layoutName: " + layoutName +
                            ". Display ad width: " + width + ",height: " + height
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", sizeMessage)
                    }
                } else {
                    if (adContainer == null) {
                        adContainer = RelativeLayout(context)
                    }
                    // Inflating with a null root attaches no LayoutParams to the returned view,
                    // which is why the rewarded branch below usually takes the else path and
                    // builds new params.
                    adContainer =
                        LayoutInflater.from(context)
                            .inflate(customLayoutId, null) as ViewGroup
                    // Rewarded ads get a container that fills its parent in both dimensions.
                    if (adView.getRewardFlag() == true) {
                        if (adContainer != null) {
                            // get the layoutParams of the adContainer
                            var layoutParams = adContainer?.getLayoutParams()
                            if (layoutParams != null) {
                                // make the container match its parent
                                layoutParams.height =
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams.width =
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            } else {
                                layoutParams =
                                    RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                            }
                            // set the layoutParams to the adContainer
                            adContainer?.setLayoutParams(layoutParams)
                        }
                    }
                }
                // For custom native ads, adContainer is removed from adContainer2's parent
                // whenever adContainer2 is attached, so the container can be added to a new parent
                // without the Android "already has a parent" failure.
                if (validateContainer(adContainer) && adView.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE
                ) {
                    if (adContainer2?.getParent() != null) {
                        (adContainer2?.getParent() as ViewGroup).removeView(
                            adContainer
                        )
                    }
                }
                // Detaches the container from an earlier RelativeLayout host, so a later addView
                // does not throw.
                if (adContainer?.getParent() != null && adContainer?.getParent() is RelativeLayout) {
                    ((if (adContainer != null) {
                        adContainer?.parent
                    } else null) as RelativeLayout).removeView(
                        adContainer
                    )
                }
            }
        }
    }

    /**
     * Finds the view tagged "NativeDescription" in adContainer. A null or empty description makes
     * that view GONE, so it takes no space. Otherwise the text is set and the view is shown. On
     * tablets or TV UI mode, a dynamic display ad at 728x90 or 970x90 also gets 14sp text, and
     * that size stays on the view afterwards.
     */
    fun updateDescription() {
        val currentAdContainer = adContainer
        val updateDescriptionElement: TextView? =
            currentAdContainer?.findViewWithTag("NativeDescription")
        if (updateDescriptionElement != null) {
            if (!TextUtils.isEmpty(nativeAd?.description ?: "")) {
                context?.let {
                    if (adView.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && (Utility.isDeviceTypeTablet(
                            it
                        ) ||
                            Utility.getCurrentUIModeType(it) == Configuration.UI_MODE_TYPE_TELEVISION)
                    ) {
                        if (dynamicSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                            || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                        ) {
                            val fontMessage = AudioAdLogHelper.appendLog(
                                adView,
                                StringBuilder(),
                                ": device type is STB so setting description text font to 14",
                                "message"
                            )
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", fontMessage)
                            }
                            updateDescriptionElement.setTextSize(14f)
                        }
                    }
                }
                updateDescriptionElement.text = nativeAd?.description ?: ""
                updateDescriptionElement.visibility = View.VISIBLE
            } else {
                updateDescriptionElement.visibility = View.GONE
            }
        }
    }

    /**
     * Only the ad at index 0 writes its data to adView. The title becomes the CTA text, or "Visit
     * Advertiser" when ctaText is null, but only if ctaUrl is non-empty; otherwise it is set to an
     * empty string.
     */
    fun populateAdData() {
        if (adView.getAdIndex() == 0) {
            if (ctaUrl.isNullOrEmpty()) {
                adView.setAdTitle("")
            } else {
                adView.setAdTitle(nativeAd?.ctaText ?: "Visit Advertiser")
            }
            adView.setCreative(nativeAd?.title ?: "")
            adView.setLanguage(clickUrl ?: "")
            adView.setUserAgent(nativeAd?.userAgent ?: "")
            adView.setAdTag(nativeAd?.adTag ?: "")
        }
    }

    /**
     * Unlike the description, an empty title leaves titleView INVISIBLE, so its space in the
     * layout is kept. On tablets or TV with a 728x90 or 970x90 dynamic display ad, the title is
     * set to 20sp and limited to two lines.
     */
    fun updateTitle() {
        if (titleView != null) {
            if (!TextUtils.isEmpty(nativeAd?.title)) {
                context?.let {
                    if (adView.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY && (Utility.isDeviceTypeTablet(
                            it
                        ) ||
                            Utility.getCurrentUIModeType(it) == Configuration.UI_MODE_TYPE_TELEVISION)
                    ) {
                        if (dynamicSize == Constants.DynamicDisplaySize.SIZE_728x90.dynamicSize
                            || dynamicSize == Constants.DynamicDisplaySize.SIZE_970x90.dynamicSize
                        ) {
                            val fontMessage = AudioAdLogHelper.appendLog(
                                adView,
                                StringBuilder(),
                                ": device type is STB so setting font to 20",
                                "message"
                            )
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", fontMessage)
                            }
                            titleView?.textSize = 20f
                            titleView?.setMaxLines(2)
                        }
                    }
                }
                titleView?.setText(nativeAd?.title)
                titleView?.setVisibility(View.VISIBLE)
            } else {
                titleView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Sets the CTA TextView's visibility, text and, for the default layout only, its colours from
     * clickType, clickUrl, ctaUrl, isVisible and nativeAd.
     */
    fun updateCtaButton() {
        val clickTypeMessage = SingleAppendHelper.appendValue(
            MessageBuilder.appendMessage(
                adView,
                StringBuilder(),
                ": Inside setNativeAdClickUrls, clickType value is: "
            ),
            clickType,
            "message"
        )
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.e("merc", clickTypeMessage)
        }

        // "2" hides the button and skips all text and styling work.
        if (clickType == "2") {
            textView?.visibility = View.INVISIBLE
            return
        }

        // For "3" this INVISIBLE is replaced by the clickUrl and ctaUrl checks below, which always
        // set visibility again.
        if (clickType == "3") {
            textView?.visibility = View.INVISIBLE
        }

        // Trace: clickUrl "a", ctaUrl "b" and isVisible true give the nativeAd ctaText, or the
        // default string resource when ctaText is empty, with VISIBLE. The same URLs with
        // isVisible false give GONE. An empty ctaUrl gives GONE whatever isVisible is.
        if (TextUtils.isEmpty(clickUrl)) {
            // If clickUrl is empty, hide the button
            textView?.visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(ctaUrl)) {
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", "ctaUrl is empty so hiding CTA button")
                }
                textView?.visibility = View.GONE
            } else {
                if (!TextUtils.isEmpty(nativeAd?.ctaText) && textView != null) {
                    textView?.text = nativeAd?.ctaText
                } else {
                    textView?.text = context?.getString(R.string.default_cta_text)
                }
                if (isVisible) {
                    textView?.visibility = View.VISIBLE
                } else {
                    textView?.visibility = View.GONE
                }
            }

            // CTA button styling for the default layout
            if (customLayoutId == -1) {
                if (adView.getAdType() == JioAdView.AD_TYPE.DYNAMIC_DISPLAY) {
                    textView?.setBackgroundResource(R.drawable.rounded_dynamic_display_cta)
                }

                // Lowercasing before the match lets "#FF0000" pass as "#ff0000" and be parsed. A
                // value such as "red" fails the pattern, and the text falls back to the white
                // colour resource.
                var isTextColorHex =
                    !nativeAd?.ctaTextColor.isNullOrEmpty() && nativeAd?.ctaTextColor?.lowercase(Locale.getDefault())
                        ?.matches("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})".toRegex()) == true
                if (isTextColorHex) {
                    textView?.setTextColor(Color.parseColor(nativeAd?.ctaTextColor))
                } else {
                    context?.let { it1 ->
                        textView?.setTextColor(ContextCompat.getColor(it1, R.color.white))
                    }
                }

                // The same flag is reused for the background colour check, which starts again from
                // false.
                isTextColorHex = false
                if (!nativeAd?.ctaBackgroundColor.isNullOrEmpty()) {
                    isTextColorHex = nativeAd?.ctaBackgroundColor?.lowercase(Locale.getDefault())
                        ?.matches("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})".toRegex()) == true
                }
                // The button2_native background is cast to GradientDrawable so its fill can take
                // the parsed colour; without a valid colour the background set earlier stays.
                if (isTextColorHex) {
                    textView?.setBackgroundResource(R.drawable.button2_native)
                    (textView?.background as GradientDrawable).setColor(Color.parseColor(nativeAd?.ctaBackgroundColor))
                }
            }
        }
    }

}
