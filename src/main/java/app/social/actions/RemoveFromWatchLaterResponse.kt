/*
 * Envelope with a success flag, an error typed Any? that takes any JSON value, and a
 * RemoveFromWatchLaterResponseData under data.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class RemoveFromWatchLaterResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: Any?,

    @SerializedName("data")
    var data: RemoveFromWatchLaterResponseData,
)
