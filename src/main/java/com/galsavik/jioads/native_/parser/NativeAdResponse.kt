package com.galsavik.jioads.native_.parser

import org.json.JSONArray
import org.json.JSONObject

/**
 * A native ad as the ad server sends it, a JSON object:
 *
 * {"adId", "adType", "title", "description", "brand", "ctaText", "ctaTextColor",
 *  "ctaBackgroundColor", "iconUrl", "mainImageUrl", "mediumImageUrl",
 *  "customImageUrls": {"WIDTHxHEIGHT": url}, "clickUrl", "fallbackClickUrl", "brandUrl",
 *  "ctaFallbackUrl", "clickTrackers": [url], "impressionTrackers": [url],
 *  "viewableImpressionTrackers": [url], "htmlAdData", "clickData", "clickExtras", "userAgent",
 *  "adTag"}
 *
 * Every field is optional; an absent or empty field reads as null.
 */
class NativeAdResponse(val responseJson: JSONObject) {

    val adId: String? get() = text("adId")
    val adType: String? get() = text("adType")
    val title: String? get() = text("title")
    val description: String? get() = text("description")
    val brand: String? get() = text("brand")
    val ctaText: String? get() = text("ctaText")
    val ctaTextColor: String? get() = text("ctaTextColor")
    val ctaBackgroundColor: String? get() = text("ctaBackgroundColor")
    val iconUrl: String? get() = text("iconUrl")
    val mainImageUrl: String? get() = text("mainImageUrl")
    val mediumImageUrl: String? get() = text("mediumImageUrl")
    val customImageUrls: JSONObject? get() = responseJson.optJSONObject("customImageUrls")
    val clickUrl: String? get() = text("clickUrl")
    val fallbackClickUrl: String? get() = text("fallbackClickUrl")
    val brandUrl: String? get() = text("brandUrl")
    val ctaFallbackUrl: String? get() = text("ctaFallbackUrl")
    val htmlAdData: String? get() = text("htmlAdData")
    val clickData: String? get() = text("clickData")
    val clickExtras: String? get() = text("clickExtras")
    val userAgent: String? get() = text("userAgent")
    val adTag: String? get() = text("adTag")
    val impressionTrackers: JSONArray? get() = responseJson.optJSONArray("impressionTrackers")
    val viewableImpressionUrls: JSONArray? get() = responseJson.optJSONArray("viewableImpressionTrackers")

    val clickTrackerUrls: ArrayList<String>?
        get() {
            val array = responseJson.optJSONArray("clickTrackers") ?: return null
            val urls = ArrayList<String>()
            for (i in 0 until array.length()) {
                urls.add(array.optString(i))
            }
            return urls
        }

    private fun text(key: String): String? {
        if (!responseJson.has(key) || responseJson.isNull(key)) return null
        val value = responseJson.optString(key)
        return value.ifEmpty { null }
    }

    companion object {
        /**
         * The native ad in a response body, or null when the body is not a JSON object.
         */
        @JvmStatic
        fun parse(response: String): NativeAdResponse? {
            return try {
                NativeAdResponse(JSONObject(response))
            } catch (e: Exception) {
                null
            }
        }
    }
}
