/*
 * Wire form of a page-view event with six Gson-mapped keys.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the timestamp ts, is a non-null String.
 */
data class PageViewsEventData(
    @SerializedName("ect") val ect: String,
    @SerializedName("pid") val pid: String,
    @SerializedName("cn") val cn: String,
    @SerializedName("cid") val cid: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("dms") val dms: String
)
