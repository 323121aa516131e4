/*
 * Wire form of a click event, serialized by Gson under short keys.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * All nine fields are non-null Strings, so a Kotlin caller cannot pass null for any of them,
 * unlike the nullable fields of ClickEventAnalyticsData.
 */
data class ClickEventData(
    @SerializedName("ect") val ect: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("bid") val bid: String,
    @SerializedName("slid") val slid: String,
    @SerializedName("cid") val cid: String,
    @SerializedName("gid") val gid: String,
    @SerializedName("gn") val gn: String,
    @SerializedName("sid") val sid: String,
    @SerializedName("c1") val c1: String
)
