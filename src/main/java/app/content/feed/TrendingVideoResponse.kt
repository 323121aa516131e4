/*
 * Envelope with a success flag, nullable error text, and one TrendingVideoData object under data.
 */
package app.content.feed

import com.google.gson.annotations.SerializedName

data class TrendingVideoResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: String?,

    @SerializedName("data")
    var data: TrendingVideoData,
)
