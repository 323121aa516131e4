/*
 * Gson response model that shares the five keys of AnalyticsData and adds a list.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "vidstrm" fills vIdStrm, whose property name differs in case.
 */
data class AnalyticsResponseBody(
    @SerializedName("ag") val ag: String,
    @SerializedName("ty") val ty: String,
    @SerializedName("tysrc") val tysrc: String,
    @SerializedName("sid") val sid: String,
    @SerializedName("vr") val vr: String,
    @SerializedName("vidstrm") val vIdStrm: List<VideoStream>
)
