/*
 * Renders a native ad into containers the publisher supplies, and drives its video playback and
 * impression timing. bindCtaButton finds the view tagged NativeCTA and shows or hides it from
 * clickUrl and ctaUrl. showVideoAd2 alternates two VideoPlayer instances by activePlayerIndex and
 * attaches the chosen one to a container. startViewableImpressionTimer decides when
 * nativeAdCallback starts its viewable timer, and validateContainer checks the size or tagged
 * children of INFEED and CONTENT_STREAM containers. All of them read mutable fields (containers,
 * players, flags) that callers must set first, and they report outcomes through nativeAdCallback.
 */
package com.galsavik.jioads.native_.renderer

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.LogValueHelper
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.audioplayer.AudioAdLogHelper
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.controller.MessageBuilder
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.videomodule.VideoPlayer
import com.galsavik.jioads.videomodule.VideoViewState
import res.StringIds

class NativeAdViewRenderer(
    adView: AdViewContext,
    val adController: AdEventListener,
    val context: Context?,
    nativeAdCallback: NativeAdCallback?
) {
    /**
     * Read only in showVideoAd2's non-fullscreen branch, where a ready interstitial player moves
     * into mediaLayout only while this is non-null.
     */
    var orientationType: JioAdView.ORIENTATION_TYPE? = null
    var adView: AdViewContext = adView
    var nativeAdCallback: NativeAdCallback? = nativeAdCallback
    /**
     * Must be assigned before bindCtaButton registers a clickable CTA, since reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var clickableViews: MutableList<View>
    var clickUrl: String? = null
    /**
     * Passed unchanged as the third argument of every attachToContainer call in showVideoAd2.
     */
    var autoRefreshStarted: Boolean = false
    var ctaUrl: String = ""
    /**
     * Holds the CTA view between calls, so a later bindCtaButton that finds no tagged view still
     * updates the previously found one.
     */
    var textView: TextView? = null
    var adContainer : ViewGroup? = null
    /**
     * Second argument to attachToContainer when a player goes into mediaLayout or
     * customImageContainer, and the view whose visibility gates the viewable impression timer.
     */
    var adContainer2 : ViewGroup? = null
    var mediaLayout: ViewGroup? = null
    var primaryVideoView: VideoPlayer? = null
    var secondaryVideoView: VideoPlayer? = null
    var isAutoPlay: Boolean = false
    var isLooping: Boolean = false
    /**
     * Selects the branch of showVideoAd2 and is reset to false at the end of the fullscreen
     * branch, so it must be set again before the next fullscreen attach.
     */
    var isFullScreen = false
    var isLoadingDone = false
    var refreshRunnable: Runnable? = null
    var startTime: Long? = null
    var nativeAd: NativeAdResponse? = null
    /**
     * Alternates in showVideoAd2: 1 attaches the secondary player and becomes 2, and 2 attaches
     * the primary player and becomes 1. Any other value attaches nothing.
     */
    var activePlayerIndex = 0
    /**
     * Becomes true once a clickable CTA is registered; nothing here sets it back to false.
     */
    var clickable = false
    var isLoaded = false
    /**
     * Fallback attach target, used only for CUSTOM_NATIVE ads when mediaLayout is null.
     */
    var customImageContainer: ViewGroup? = null

    /**
     * Finds the NativeCTA view in adContainer, chooses whether to show it, and sets its label. A
     * shown CTA that is clickable is added to clickableViews.
     */
    fun bindCtaButton() {
       val nativeCTAView = adContainer?.findViewWithTag<View>("NativeCTA")

        if (nativeCTAView != null) {
            // Button extends TextView, so the cast on the next line succeeds for both accepted
            // view kinds.
            if (nativeCTAView is Button || nativeCTAView is TextView) {
                textView = nativeCTAView as TextView
            } else {
                // Any other tagged view kind is only logged, and textView keeps whatever it held
                // before.
                val info = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": jio_native_cta must be tagged on a Button", "message")
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.e("merc", info)
                }
            }
        }
        // Outcomes: an empty clickUrl hides the CTA; a non-empty clickUrl with an empty ctaUrl
        // also hides it; when both are non-empty the CTA is shown with the ad's ctaText, or the
        // default label if ctaText is empty.
        if (textView != null) {
            if (TextUtils.isEmpty(clickUrl)) {
                textView?.visibility = View.GONE
            } else {
                if (!TextUtils.isEmpty(ctaUrl)) {
                    textView?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(nativeAd?.ctaText)) {
                        textView?.text = nativeAd?.ctaText
                        // Only a view that is already clickable is registered; a non-clickable CTA
                        // is shown but gets no click handling through clickableViews.
                        if (textView?.isClickable == true) {
                            clickable = true
                            clickableViews.add(textView!!)
                        }
                    } else {
                        // With a null context the text is set to null, which a TextView displays
                        // as empty.
                        textView?.text = context?.getString(StringIds.ctaLabel)
                        if (textView?.isClickable == true) {
                            clickable = true
                            clickableViews.add(textView!!)
                        }
                    }
                } else {
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", "ctaUrl is empty so hiding CTA button custom")
                    }
                    textView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Attaches one of the two prepared players to a container and advances activePlayerIndex when
     * isFullScreen is set. Otherwise it optionally starts the refresh handler and moves a ready
     * interstitial player into mediaLayout.
     */
    fun showVideoAd2() {
        val info = MessageBuilder.appendPrefix(adView, StringBuilder(), ": isPreparedAd is ")
            .append(isFullScreen).append(' ').toString()
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", info)
        }
        if (isFullScreen) {
            val info = LogValueHelper.appendValue(
                MessageBuilder.appendPrefix(adView, StringBuilder(), ": isPreparedAd is true in showVideoAd() "),
                activePlayerIndex,
                "message"
            )
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", info)
            }

            // Change the state of jioVideoView to STATE_IDLE
            primaryVideoView?.currentVideoViewState = VideoViewState.STATE_IDLE
            // Clearing mediaLayout first keeps only the newly attached player view in it. A
            // failure here is logged and not rethrown, so the attach still proceeds.
            try {
                if (mediaLayout != null && mediaLayout!!.childCount > 0) {
                    mediaLayout!!.removeAllViews()
                }
            } catch (e: Exception) {
                val info = StackTraceStringHelper.appendStackTrace(
                    Utility,
                    e,
                    MessageBuilder.appendPrefix(adView, StringBuilder(), ": Exception occurs in removing mediaLayout: "),
                    "message"
                )
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", info)
                }
            }
            // When the ad view is not visible, no player is attached and loadAd runs instead, as
            // in the else branch below.
            if (adView.isVisible()) {
                if (activePlayerIndex == 1 && secondaryVideoView != null) {
                    // With ad index 1 the player goes straight into adContainer, or into
                    // adContainer2 when adContainer is null, with no second container. Other
                    // indexes use mediaLayout or the custom image container.
                    if (adView.getAdIndex() == 1) {
                        if (adContainer != null || adContainer2 != null) {
                            // The null check above ensures at least one container exists, so the
                            // non-null assertion on adContainer2 holds whenever adContainer is
                            // null.
                            secondaryVideoView?.attachToContainer(adContainer ?: adContainer2!!, null, autoRefreshStarted)
                        }
                        // A click listener is set only when the target container is clickable;
                        // each branch routes taps to a different handler.
                        if (adContainer2?.isClickable == true) {
                            secondaryVideoView?.getVideoView()?.setOnClickListener { view ->
                                onContainerSelect(this,view)
                            }
                        }
                    } else {
                        if (mediaLayout != null) {
                            secondaryVideoView?.attachToContainer(mediaLayout!!, adContainer2, autoRefreshStarted)
                        }else if(customImageContainer != null && adView.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE){
                            secondaryVideoView?.attachToContainer(customImageContainer!!, adContainer2, autoRefreshStarted)
                        }
                        if (mediaLayout?.isClickable == true) {
                            secondaryVideoView?.getVideoView()?.setOnClickListener { view ->
                                onContainerTap(this,view)
                            }
                        }
                    }

                    nativeAdCallback?.setVideoAttached(true)

                    // Example: starting at 1, this call attaches secondaryVideoView and stores 2;
                    // the next fullscreen call attaches primaryVideoView and stores 1 again.
                    activePlayerIndex = 2
                } else if (activePlayerIndex == 2 && primaryVideoView != null) {
                    val info = MessageBuilder.appendPrefix(adView, StringBuilder(), ":  jioVideoView currentVideoViewState: ")
                        .append(primaryVideoView?.currentVideoViewState).append(' ').toString()
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", info)
                    }
                    if (adView.getAdIndex() == 1) {
                        if (adContainer != null || adContainer2 != null) {
                            primaryVideoView?.attachToContainer(adContainer ?: adContainer2!!, null, autoRefreshStarted)
                        }
                        if (adContainer2?.isClickable == true) {
                            primaryVideoView?.getVideoView()?.setOnClickListener { view ->
                                onContainerPress(this,view)
                            }
                        }

                    } else {
                        val info = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ":  passsing nativeAdViewFromPublisher both:", "message")
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.e("merc", info)
                        }
                        if (mediaLayout != null) {
                            primaryVideoView?.attachToContainer(mediaLayout!!, adContainer2, autoRefreshStarted)

                        }else if(customImageContainer != null && adView.getAdType() == JioAdView.AD_TYPE.CUSTOM_NATIVE){
                            primaryVideoView?.attachToContainer(customImageContainer!!, adContainer2 , autoRefreshStarted)
                        }
                        if (mediaLayout?.isClickable == true) {
                            primaryVideoView?.getVideoView()?.setOnClickListener { view ->
                                onContainerClick2(this,view)
                            }
                        }
                    }
                    nativeAdCallback?.setVideoAttached(true)
                    activePlayerIndex = 1
                } else if (activePlayerIndex == 1 && primaryVideoView != null) {
                    loadAd()
                }
            } else {
                val info = MessageBuilder.appendPrefix(adView, StringBuilder(), ": nativeAdViewFromPublisher value is ")
                    .append(adContainer2).append(' ').toString()
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", info)
                }
                loadAd()
            }
            // Looping is applied to both players after the attach, whichever one was attached.
            if (isLooping) {
                secondaryVideoView?.setLooping(true)
                primaryVideoView?.setLooping(true)
            }
            // Autoplay is cleared and isFullScreen reset, so the next call takes the
            // non-fullscreen branch unless a caller sets the flag again.
            adView.setAutoPlay(false)
            isFullScreen = false
        } else {
            // Non-fullscreen path: no player is attached here, and only the interstitial hand-off
            // below may move a player.
            isAutoPlay = false
            // Starts the refresh handler only when loading has already finished.
            if (isLoadingDone) {
                val info = AudioAdLogHelper.buildMessage(
                    adView,
                    StringBuilder(),
                    ": inside showVideoAd() starting refresh handler as Player give error so start refresh handler here ",
                    "message"
                )
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", info)
                }
                nativeAdCallback?.startRefreshHandler()
            }

            // Move the prepared interstitial player into the media layout
            if (mediaLayout != null && activePlayerIndex == 1) {
                // All three conditions must hold: the player reports ready, orientationType is
                // set, and the ad is INTERSTITIAL. Both the player and its videoRenderer receive
                // the container before refreshLayout and resume are called.
                if(primaryVideoView?.isPlayerReady() == true && orientationType != null && adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                    primaryVideoView?.let { player ->
                        val container = mediaLayout!!
                        player.container = container
                        player.videoRenderer?.container = container
                        player.refreshLayout()
                        player.resume()
                    }
                }
            } else if (mediaLayout != null && activePlayerIndex == 2) {
                // Same hand-off as above, applied to the secondary player when the index is 2.
                if(secondaryVideoView?.isPlayerReady() == true && orientationType != null && adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL) {
                    secondaryVideoView?.let { player ->
                        val container = mediaLayout!!
                        player.container = container
                        player.videoRenderer?.container = container
                        player.refreshLayout()
                        player.resume()
                    }
                }
            }
        }
    }

    /**
     * Starts nativeAdCallback's viewable timer under one of two sets of conditions. If neither set
     * holds, nothing happens.
     */
    fun startViewableImpressionTimer(){
        val info = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": inside startViewableImpressionTimer", "message")
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", info)
        }
        // The general case needs all of these: adContainer2 present, no timer running, impression
        // not yet fired, the visibility check passing, ad index 0, at least one impression
        // tracker, and an ad type other than INSTREAM_AUDIO.
        if (adContainer2 != null && nativeAdCallback?.getViewableTimer() == null && nativeAdCallback?.isViewableImpressionFired() == false
            && Utility.checkVisibility(adContainer2!!, 5)
            && adView.getAdIndex() == 0 && nativeAd?.impressionTrackers?.isNotEmpty() == true && adView.getAdType() != JioAdView.AD_TYPE.INSTREAM_AUDIO
        ) {
            val info = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": inside startViewableTimer", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", info)
            }
            nativeAdCallback?.setViewableTimerDuration(if (adView.getAdIndex() == 1) 2000L else 1000L)
            nativeAdCallback?.startViewableTimer()
        } else if (nativeAdCallback?.isViewableImpressionFired() == false && adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL){
            val info = AudioAdLogHelper.buildMessage(adView, StringBuilder(), ": inside startViewableTimer", "message")
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", info)
            }
            // The timer lasts 2000 ms for ad index 1 and 1000 ms for any other index.
            nativeAdCallback?.setViewableTimerDuration(if (adView.getAdIndex() == 1) 2000L else 1000L)
            nativeAdCallback?.startViewableTimer()
        }
    }

    /**
     * Returns whether the container suits the ad type, and records a rendition error when it does
     * not. A null container and any type other than INFEED or CONTENT_STREAM pass without checks.
     */
    fun validateContainer(adContainer: ViewGroup?): Boolean {
        var flag = true
        if (adContainer == null || (adView.getAdType() != JioAdView.AD_TYPE.INFEED && adView.getAdType() != JioAdView.AD_TYPE.CONTENT_STREAM)) {
            return flag
        }
        val layoutParams = adContainer.layoutParams
        // Expected size in dp: 300 wide by 50 high for INFEED and 300 by 250 for CONTENT_STREAM;
        // both are converted to pixels before comparing.
        val height = if (adView.getAdType() == JioAdView.AD_TYPE.INFEED)
            50
        else
            250

        // Explicit pixel sizes must match exactly, while MATCH_PARENT (-1) or WRAP_CONTENT (-2) in
        // either dimension falls through to the tag check. Example: an INFEED container 300 dp by
        // 60 dp fails, and 300 dp by 50 dp passes.
        if (adView.getAdType() != JioAdView.AD_TYPE.CUSTOM_NATIVE && layoutParams != null && layoutParams.width != -1 && layoutParams.width != -2 && layoutParams.height != -1 && layoutParams.height != -2 ) {
            if(Utility.convertDpToPixel(300) == layoutParams.width && Utility.convertDpToPixel(height) == layoutParams.height) {
                flag = true
            } else {
                flag = false
            }
        } else {
            // Without fixed sizes the container must hold tagged icon and title views, and for
            // CONTENT_STREAM also a tagged media layout; the first missing one fails the check.
            val nativeIconLayout = adContainer.findViewWithTag<View>("NativeIconLayout")
            val nativeTitle = adContainer.findViewWithTag<View>("NativeTitle")
            val nativeMediaLayout = adContainer.findViewWithTag<View>("NativeMediaLayout")
            when{
                nativeIconLayout == null -> {
                    flag = false
                }
                nativeTitle == null -> {
                    flag = false
                }
                adView.getAdType() == JioAdView.AD_TYPE.CONTENT_STREAM && nativeMediaLayout == null -> {
                    flag = false
                }
            }

        }
        // The error is recorded before false is returned, so a caller that only reads the result
        // still leaves a rendition error behind.
        if (!flag) {
            setJioAdError2(
                JioAdError.JioAdErrorType.ERROR_RENDITION_ERROR,
                "Custom container failed to set"
            )
        }
        return flag
    }
}
