/*
 * Envelope with a success flag, nullable error text, and a list of ContinueWatchingVideoData under
 * data.
 */
package app.content.feed

import com.google.gson.annotations.SerializedName

data class ContinueWatchingVideoResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: String?,

    @SerializedName("data")
    var data: List<ContinueWatchingVideoData>,
)
