package com.galsavik.jioads.jioreel

import android.util.Log
import androidx.media3.common.Player
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.jioreel.adDetection.JioReelAdState
import com.galsavik.jioads.jioreel.adDetection.VastAdDetectionHandler
import com.galsavik.jioads.network.NetworkRequestHelper
import com.galsavik.jioads.network.NetworkTaskListener

/**
 * Finds the server-side inserted ads of a stream in its manifest: an HLS
 * #EXT-X-DATERANGE tag or a DASH event whose X-VAST value (inline VAST, or the URL of one) carries
 * the ad. Each VAST is parsed once and passed to the ad detection handler.
 */
class JioReelConfig(val adState: JioReelAdState) {

    var player: Player? = null
        set(value) {
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
        }

    private val listener = JioReelPlayerListener(this)
    private val detectionHandler = VastAdDetectionHandler(adState)
    private val seen = HashMap<String, VodVastModel>()

    fun handleManifest(manifest: HlsManifest) {
        for (tag in manifest.mediaPlaylist.tags) {
            if (!tag.startsWith("#EXT-X-DATERANGE:")) continue
            val attributes = parseAttributes(tag.substringAfter(":"))
            val id = attributes["ID"] ?: continue
            val vast = attributes["X-VAST"] ?: continue
            onAdBreak(
                VodVastModel(
                    null,
                    attributes["DURATION"]?.toDoubleOrNull()?.toInt(),
                    id,
                    vast,
                    attributes["START-DATE"],
                    null
                )
            )
        }
    }

    fun handleManifest(manifest: DashManifest) {
        for (p in 0 until manifest.periodCount) {
            for (stream in manifest.getPeriod(p).eventStreams) {
                if (!stream.schemeIdUri.contains("vast", ignoreCase = true)) continue
                for ((index, event) in stream.events.withIndex()) {
                    val vast = String(event.messageData)
                    onAdBreak(
                        VodVastModel(
                            stream.presentationTimesUs.getOrNull(index)?.let { (it / 1000).toInt() },
                            (event.durationMs / 1000).toInt(),
                            event.id.toString(),
                            vast,
                            null,
                            null
                        )
                    )
                }
            }
        }
    }

    private fun onAdBreak(model: VodVastModel) {
        val id = model.daterangeId ?: return
        if (seen.containsKey(id)) return
        seen[id] = model
        val vast = model.vast?.trim() ?: return
        if (vast.startsWith("<")) {
            parse(vast)
        } else {
            NetworkRequestHelper(adState.context).makeRequest(0, vast, null, null, 0, object : NetworkTaskListener {
                override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
                    parse(response ?: "")
                }

                override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
                    log("VAST of ad break $id failed with $errorCode")
                }
            }, true)
        }
    }

    private fun parse(xml: String) {
        try {
            detectionHandler.onVastAdsParsed(VastAdParser().parse(xml))
        } catch (e: Exception) {
            log("VAST of the stream could not be parsed: ${e.message}")
        }
    }

    private fun log(message: String) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
    }

    companion object {
        /**
         * KEY=VALUE,KEY="VALUE" attribute lists of HLS tags.
         */
        @JvmStatic
        fun parseAttributes(list: String): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            val regex = Regex("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)")
            for (match in regex.findAll(list)) {
                result[match.groupValues[1]] = match.groupValues[2].trim('"')
            }
            return result
        }
    }
}
