package com.galsavik.jioads.tracker

import android.content.Context
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.network.NetworkRequestHelper
import com.galsavik.jioads.network.NetworkTaskListener

/**
 * Fires the tracking URLs of an ad event with a GET request each.
 */
class JioEventTracker(private val context: Context) {

    enum class TrackingEvents {
        EVENT_IMPRESSION,
        EVENT_VIEWABLE_IMPRESSION,
        EVENT_CLICK
    }

    fun fireEvents(eventType: TrackingEvents, adView: AdViewContext, urls: List<String>, adSize: String) {
        for (url in urls) {
            if (url.isEmpty()) continue
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", "${adView.adId}: firing $eventType ($adSize) $url")
            }
            NetworkRequestHelper(context).makeRequest(0, url, null, null, 0, object : NetworkTaskListener {
                override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
                }

                override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.e("merc", "${adView.adId}: $eventType tracker failed with $errorCode: $url")
                    }
                }
            }, false)
        }
    }
}
