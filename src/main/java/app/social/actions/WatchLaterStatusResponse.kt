/*
 * Envelope with a success flag, an error typed Any?, and a WatchLaterStatusResponseData object
 * under data.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class WatchLaterStatusResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: Any?,

    @SerializedName("data")
    var data: WatchLaterStatusResponseData,
)
