/*
 * Envelope whose error is typed Any?, so any JSON value fits there, with an
 * AddToWatchLaterResponseData under data.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class AddToWatchLaterResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: Any?,

    @SerializedName("data")
    var data: AddToWatchLaterResponseData,
)
