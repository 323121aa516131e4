/*
 * Data holders for analytics payloads, whose properties map to short JSON keys through Gson
 * annotations.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * Every key equals its property name, so the annotations only keep the wire key fixed if a
 * property is renamed.
 */
data class AnalyticsData(
    @SerializedName("sid") val sid: String,
    @SerializedName("ag") val ag: String,
    @SerializedName("tysrc") val tysrc: String,
    @SerializedName("ty") val ty: String,
    @SerializedName("vr") val vr: String,
)
