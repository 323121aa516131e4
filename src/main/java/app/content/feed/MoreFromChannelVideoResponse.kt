/*
 * Envelope with a success flag, nullable error text, and one MoreFromChannelVideoData object, not
 * a list, under data.
 */
package app.content.feed

import com.google.gson.annotations.SerializedName

data class MoreFromChannelVideoResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: String?,

    @SerializedName("data")
    var data: MoreFromChannelVideoData,
)
