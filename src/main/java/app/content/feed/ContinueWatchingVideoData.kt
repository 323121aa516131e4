/*
 * One watched entry read from JSON: the uri, the timestamp kept as text, and maxWatchTime as a
 * Double.
 */
package app.content.feed

import com.google.gson.annotations.SerializedName

data class ContinueWatchingVideoData(
    @SerializedName("uri")
    var uri: String,

    @SerializedName("timestamp")
    var timestamp: String,

    @SerializedName("maxWatchTime")
    var maxWatchTime: Double,
)
