package com.galsavik.jioads.controller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.galsavik.jioads.adinterfaces.AdCallbackHandler
import com.galsavik.jioads.adinterfaces.AdViewErrorHandler
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import com.galsavik.jioads.instream.video.InstreamVideo
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.instreamads.vastparser.model.VastAd
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.instreamads.wrapper.WrapperListener
import com.galsavik.jioads.instreamads.wrapper.WrapperResolver
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jioads.interstitial.InterstitialAdController
import com.galsavik.jioads.interstitial.InterstitialAdState
import com.galsavik.jioads.native_.callbaks.NativeAdCallback
import com.galsavik.jioads.native_.parser.NativeAdResponse
import com.galsavik.jioads.native_.renderer.NativeAdViewRenderer
import com.galsavik.jioads.network.NetworkRequestHelper
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.util.PreferenceHelper
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.CacheEntry
import com.galsavik.jioads.utils.MediaDownloader
import com.galsavik.jioads.utils.ResultCallback

/**
 * Drives the ad of one JioAdView: requests it from the ad server, reads the answer (a VAST
 * document for video ads, a JSON native ad otherwise, an empty answer for no fill), prepares it
 * through the native renderer or the video player, shows it, and tells the publisher's
 * JioAdListener about each step on the main thread.
 */
open class AdController(val adView: JioAdView) : AdCallbackHandler, AdViewErrorHandler, NativeAdCallback {

    /**
     * Seconds a media download may take; null uses the downloader's default.
     */
    var mediaTimeout: Int? = null

    val mediaType: JioAds.MediaType
        get() = adView.adViewContext.mediaType

    private val handler = Handler(Looper.getMainLooper())
    private val eventListener = AdController2(this)
    private var renderer: NativeAdViewRenderer? = null
    private var pendingRenderer: NativeAdViewRenderer? = null
    private var vastEntry: VastAdEntry? = null
    private var videoSource: String? = null
    private var instreamVideo: InstreamVideo? = null
    private var interstitialController: InterstitialAdController? = null
    private var lastError: JioAdError? = null
    private var videoCompleted = false
    private var muted = false
    private var requestCount = 0

    fun getLastError(): JioAdError? = lastError

    fun isVideoCompleted(): Boolean = videoCompleted

    fun isMuted(): Boolean = muted

    fun getCurrentPosition(): Int = instreamVideo?.getCurrentPosition() ?: interstitialController?.getCurrentPosition() ?: 0

    fun getDuration(): Int {
        val playing = instreamVideo?.getDuration() ?: interstitialController?.getDuration() ?: 0
        return if (playing > 0) playing else (vastEntry?.details?.duration ?: 0) * 1000
    }

    /**
     * Seconds after which the video ad may be skipped, -1 when it may not.
     */
    fun getSkipOffset(): Int = vastEntry?.details?.skipOffset ?: -1

    /**
     * Requests an ad; url is the address to load (a VMAP's) or null for the ad server's address
     * for this ad view.
     */
    fun requestAd(url: String?) {
        val requestUrl = url ?: buildRequestUrl()
        if (requestUrl == null) {
            val error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NETWORK_ERROR)
            error.setErrorDescription("Ad server address is not set")
            onAdFailed(error)
            return
        }
        val request = ++requestCount
        log(": requesting ad from $requestUrl")
        NetworkRequestHelper(adView.context).makeRequest(0, requestUrl, null, requestHeaders(), 0, object : NetworkTaskListener {
            override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
                if (request == requestCount) handleAdResponse(response)
            }

            override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
                if (request != requestCount) return
                val error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NETWORK_ERROR)
                error.setErrorDescription("Ad request failed with $errorCode: $errorResponse")
                onAdFailed(error)
            }
        }, true)
    }

    /**
     * The ad server's address with the ad spot, ad type, package, channel, requested sizes, the
     * stored advertising id and the publisher's metadata as query parameters; null when no ad
     * server address is set.
     */
    private fun buildRequestUrl(): String? {
        val server = JioAds.getInstance().adServerUrl
        if (server.isNullOrEmpty()) {
            return null
        }
        val builder = Uri.parse(server).buildUpon()
            .appendQueryParameter("adspot", adView.mAdspotId)
            .appendQueryParameter("type", adView.adType.name)
        adView.packageName?.let { builder.appendQueryParameter("pkg", it) }
        adView.channelID?.let { builder.appendQueryParameter("ch", it) }
        adView.channelName?.let { builder.appendQueryParameter("chn", it) }
        adView.adViewContext.dynamicSize?.let { builder.appendQueryParameter("sz", it) }
        val advid = try {
            PreferenceHelper.readPreference(adView.context, "common_prefs", 0, "", "advid") as String?
        } catch (e: Exception) {
            null
        }
        if (!advid.isNullOrEmpty()) builder.appendQueryParameter("advid", advid)
        for ((key, value) in adView.metaData) {
            builder.appendQueryParameter("md_$key", value)
        }
        return builder.build().toString()
    }

    private fun requestHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        adView.adViewContext.userAgent?.let { headers["User-Agent"] = it }
        return headers
    }

    /**
     * An empty answer is no fill; an answer starting with "<" is a VAST (or VMAP) document; any
     * other answer is a JSON native ad.
     */
    fun handleAdResponse(response: String?) {
        if (adView.mAdState == JioAdView.AdState.DESTROYED) {
            return
        }
        val body = response?.trim()
        if (body.isNullOrEmpty()) {
            val error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_NO_FILL)
            error.setErrorDescription("No ad available for ${adView.mAdspotId}")
            onAdFailed(error)
            return
        }
        updateAdState(JioAdView.AdState.RECEIVED)
        if (body.startsWith("<")) {
            adView.adViewContext.setResponseType(1)
            adView.adViewContext.setVastXml(body)
            handleVastResponse(body)
        } else {
            adView.adViewContext.setResponseType(0)
            handleNativeResponse(body)
        }
    }

    private fun handleVastResponse(body: String) {
        val type = adView.adType
        if (type != JioAdView.AD_TYPE.INTERSTITIAL && type != JioAdView.AD_TYPE.INSTREAM_VIDEO &&
            type != JioAdView.AD_TYPE.INSTREAM_AUDIO
        ) {
            onAdFailed(error(JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE, "A video ad was sent for a $type ad view"))
            return
        }
        val vastAd: VastAd = try {
            VastAdParser().parse(body)
        } catch (e: Exception) {
            onAdFailed(error(JioAdError.JioAdErrorType.ERROR_PARSING, "VAST could not be parsed: ${e.message}"))
            return
        }
        if (vastAd.isEmpty) {
            onAdFailed(error(JioAdError.JioAdErrorType.ERROR_NO_FILL, "The VAST document holds no ad"))
            return
        }
        WrapperResolver(adView.context, object : WrapperListener {
            override fun onAdParsed(vastAd: VastAd?) {
                onAdFailed(error(JioAdError.JioAdErrorType.ERROR_NO_FILL, "The VAST wrappers lead to no ad"))
            }

            override fun onWrapperResolved(vastAd: VastAd?, selectedAd: VastAdEntry?, resolver: WrapperResolver?) {
                if (selectedAd != null) prepareVideoAd(selectedAd)
            }
        }).resolve(vastAd)
    }

    /**
     * Picks the ad's MP4 (else first) media file; with media caching on for video the file is
     * downloaded first.
     */
    private fun prepareVideoAd(entry: VastAdEntry) {
        val details = entry.details
        val mediaFile = details?.mediaFiles?.firstOrNull { it.type?.contains("mp4") == true }
            ?: details?.mediaFiles?.firstOrNull()
        if (details == null || mediaFile == null) {
            onAdFailed(error(JioAdError.JioAdErrorType.ERROR_MEDIA_FILES_EMPTY, "The VAST ad has no media file"))
            return
        }
        vastEntry = entry
        val cacheType = adView.mediaType
        if (cacheType == JioAds.MediaType.VIDEO || cacheType == JioAds.MediaType.ALL) {
            MediaDownloader(
                adView.context,
                mapOf("video" to mediaFile.url),
                adView.mAdspotId,
                JioAds.MediaType.VIDEO,
                true,
                adView.mAdspotId,
                "",
                object : ResultCallback {
                    override fun onResult(result: Map<String, CacheEntry>?) {
                        // A failed download plays the file from its URL.
                        videoSource = result?.get("video")?.data as? String ?: mediaFile.url
                        onAdPrepared()
                    }
                },
                mediaTimeout
            ).startDownload()
        } else {
            videoSource = mediaFile.url
            onAdPrepared()
        }
    }

    private fun handleNativeResponse(body: String) {
        val type = adView.adType
        if (type == JioAdView.AD_TYPE.INSTREAM_VIDEO || type == JioAdView.AD_TYPE.INSTREAM_AUDIO) {
            onAdFailed(error(JioAdError.JioAdErrorType.ERROR_MISMATCH_AD_TYPE, "A native ad was sent for a $type ad view"))
            return
        }
        val nativeAd = NativeAdResponse.parse(body)
        if (nativeAd == null) {
            onAdFailed(error(JioAdError.JioAdErrorType.ERROR_PARSING, "The native ad could not be parsed"))
            return
        }
        pendingRenderer?.onDestroy()
        val newRenderer = NativeAdViewRenderer(
            this,
            nativeAd,
            adView.adViewContext,
            HashMap(),
            eventListener,
            body,
            0
        )
        newRenderer.initNativeViewListener(this)
        pendingRenderer = newRenderer
        newRenderer.cacheAndPrepareAd()
    }

    /**
     * Shows the prepared ad: an interstitial in its own activity, an instream video in the ad
     * view, a native ad in the ad view.
     */
    fun showAd() {
        when (adView.adType) {
            JioAdView.AD_TYPE.INTERSTITIAL -> showInterstitial()
            JioAdView.AD_TYPE.INSTREAM_VIDEO, JioAdView.AD_TYPE.INSTREAM_AUDIO -> {
                val entry = vastEntry ?: return
                val video = InstreamVideo(adView, entry, videoSource ?: return, eventListener)
                instreamVideo = video
                video.play(muted)
            }
            else -> renderer?.loadNativeAd(adView)
        }
    }

    private fun showInterstitial() {
        val controller = InterstitialAdController(
            adView.adViewContext,
            eventListener,
            renderer,
            vastEntry,
            videoSource
        )
        interstitialController = controller
        val state = InterstitialAdState()
        state.renderer = renderer
        state.interstitialController = controller
        state.vastCallback = eventListener
        state.commonView = adView.adViewContext
        state.controller = this
        InterstitialAdState.instance = state
        val context = adView.context
        val intent = Intent(context, InterstitialActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun closeAd() {
        val interstitial = interstitialController
        if (interstitial != null) {
            interstitial.close()
            return
        }
        val video = instreamVideo
        if (video != null) {
            video.stop()
            instreamVideo = null
            onClosed(videoCompleted, videoCompleted)
        }
    }

    fun setAdControlsVisible(visible: Boolean) {
        instreamVideo?.setControlsVisible(visible)
    }

    fun destroy() {
        requestCount++
        instreamVideo?.stop()
        instreamVideo = null
        interstitialController?.close()
        interstitialController = null
        renderer?.onDestroy()
        renderer = null
        pendingRenderer?.onDestroy()
        pendingRenderer = null
    }

    /**
     * Fails the ad unless it is destroyed or already failed; the listener hears it on the main
     * thread.
     */
    fun onAdFailed(error: JioAdError) {
        handler.post {
            val state = adView.mAdState
            if (state == JioAdView.AdState.DESTROYED || state == JioAdView.AdState.FAILED) {
                return@post
            }
            lastError = error
            adView.isCacheRequestHandled = true
            if (state == JioAdView.AdState.REQUESTED || state == JioAdView.AdState.RECEIVED) {
                updateAdState(JioAdView.AdState.FAILED)
                log(": onAdFailedToLoad $error")
                adView.adListener?.onAdFailedToLoad(adView, error)
            } else {
                log(": ad error $error")
            }
        }
    }

    private fun error(type: JioAdError.JioAdErrorType, description: String): JioAdError {
        val error = JioAdError.fromType(type)
        error.setErrorDescription(description)
        return error
    }

    override fun updateAdState(state: JioAdView.AdState) {
        if (adView.mAdState != JioAdView.AdState.DESTROYED) {
            adView.mAdState = state
        }
    }

    override fun onAdClick() {
        handler.post {
            if (adView.mAdState != JioAdView.AdState.DESTROYED) {
                adView.adListener?.onAdClicked(adView)
            }
        }
    }

    override fun handleError(
        error: JioAdError,
        sendErrorLog: Boolean,
        errorType: CdnLogEvent?,
        errorReason: String?,
        eventName: String?,
        errorDescription: String?,
        extra: Any?
    ) {
        if (sendErrorLog) {
            Utility.logError(
                if (adView.mAdState != JioAdView.AdState.DESTROYED) adView.context else null,
                adView.mAdspotId,
                errorType ?: CdnLogEvent.HIGH,
                errorReason,
                errorDescription,
                eventName,
                error.errorCode
            )
        }
        onAdFailed(error)
    }

    /**
     * The ad is ready: PREPARED, and the listener hears onAdPrepared on the main thread.
     */
    override fun onAdPrepared() {
        handler.post {
            val state = adView.mAdState
            if (state != JioAdView.AdState.REQUESTED && state != JioAdView.AdState.RECEIVED) {
                return@post
            }
            pendingRenderer?.let {
                renderer?.onDestroy()
                renderer = it
                pendingRenderer = null
            }
            videoCompleted = false
            adView.isCacheRequestHandled = true
            updateAdState(JioAdView.AdState.PREPARED)
            log(": onAdPrepared")
            adView.adListener?.onAdPrepared(adView)
        }
    }

    override fun onAdRender() {
        handler.post {
            if (adView.mAdState == JioAdView.AdState.DESTROYED) return@post
            updateAdState(JioAdView.AdState.STARTED)
            log(": onAdRender")
            adView.adListener?.onAdRender(adView)
        }
    }

    override fun onAdStateChanged(state: JioAdView.AdState) {
        updateAdState(state)
    }

    /**
     * A shown native ad asks for its next ad; it replaces the shown one once prepared.
     */
    override fun refreshAd() {
        if (adView.mAdState == JioAdView.AdState.DESTROYED) return
        adView.cacheAd()
    }

    internal fun onMediaEnd() {
        videoCompleted = true
        handler.post {
            if (adView.mAdState == JioAdView.AdState.DESTROYED) return@post
            log(": onAdMediaEnd")
            adView.adListener?.onAdMediaEnd(adView)
        }
    }

    /**
     * The shown ad closed; a video ad earns its reward when it played to its end.
     */
    internal fun onClosed(isVideoCompleted: Boolean, isEligibleForReward: Boolean) {
        interstitialController = null
        instreamVideo = null
        handler.post {
            if (adView.mAdState == JioAdView.AdState.DESTROYED) return@post
            updateAdState(JioAdView.AdState.CLOSED)
            log(": onAdClosed video completed: $isVideoCompleted reward: $isEligibleForReward")
            adView.adListener?.onAdClosed(adView, isVideoCompleted, isEligibleForReward)
        }
    }

    /**
     * A click on a video ad: its click trackers fire and its click-through page opens.
     */
    internal fun onVideoClicked() {
        val details = vastEntry?.details ?: return
        JioEventTracker(adView.context).fireEvents(
            JioEventTracker.TrackingEvents.EVENT_CLICK,
            adView.adViewContext,
            details.clickTrackingUrls,
            ""
        )
        val clickThrough = details.clickThrough
        if (!clickThrough.isNullOrEmpty()) {
            com.galsavik.jioads.common.AdClickHandler(
                context = adView.context,
                timeStamp = System.currentTimeMillis().toString(),
                webVcPixels = null,
                clickUrl = clickThrough,
                fallbackUrl = null,
                creativeId = null,
                adId = vastEntry?.id,
                campaignId = null,
                previewWidth = null,
                previewHeight = null,
                callback = null,
                1
            ).handleClick()
        }
        updateAdState(JioAdView.AdState.INTERACTED)
        onAdClick()
    }

    internal fun setMutedState(isMuted: Boolean) {
        muted = isMuted
    }

    private fun log(message: String) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", adView.mAdspotId + message)
        }
    }
}
