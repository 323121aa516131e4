/*
 * A list of video strings plus a separate totalVideos count, both read from JSON.
 */
package app.content.feed

import com.google.gson.annotations.SerializedName

data class MoreFromChannelVideoData(
    @SerializedName("videos")
    var videos: List<String>,

    @SerializedName("totalVideos")
    var totalVideos: Int,
)
