package com.galsavik.jioads.instreamads.vastparser

import android.content.Context
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.tracker.JioEventTracker
import com.galsavik.jioads.network.NetworkRequestHelper

/**
 * Fires the trackers of a playing VAST ad once each: impressions and "start" when it starts, the
 * quartiles as it plays, "complete" at its end, the error URLs when it fails.
 */
class VastPlaybackTracker(
    private val context: Context,
    private val adView: AdViewContext,
    private val entry: VastAdEntry
) {
    private val fired = HashSet<String>()

    fun onStarted() {
        val details = entry.details ?: return
        if (fired.add("impression")) {
            JioEventTracker(context).fireEvents(JioEventTracker.TrackingEvents.EVENT_IMPRESSION, adView, details.impressionUrls, "")
        }
        fire("start")
        fire("creativeView")
    }

    /**
     * @param position milliseconds played
     * @param duration milliseconds of the video
     */
    fun onProgress(position: Long, duration: Long) {
        if (duration <= 0) return
        val percent = position * 100 / duration
        if (percent >= 25) fire("firstQuartile")
        if (percent >= 50) fire("midpoint")
        if (percent >= 75) fire("thirdQuartile")
    }

    fun onCompleted() {
        fire("firstQuartile")
        fire("midpoint")
        fire("thirdQuartile")
        fire("complete")
    }

    fun onSkipped() {
        fire("skip")
    }

    fun onError() {
        val details = entry.details ?: return
        if (fired.add("error")) {
            for (url in details.errorUrls) {
                NetworkRequestHelper(context).makeRequest(0, url.replace("[ERRORCODE]", "405"), null, null, 0, null, false)
            }
        }
    }

    private fun fire(event: String) {
        val urls = entry.details?.trackingEvents?.get(event) ?: return
        if (fired.add(event)) {
            JioEventTracker(context).fireEvents(JioEventTracker.TrackingEvents.EVENT_IMPRESSION, adView, urls, "")
        }
    }
}
