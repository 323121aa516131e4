/*
 * Envelope with a success flag, an error typed Any?, and a data string that is not nullable.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class ReportResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: Any?,

    @SerializedName("data")
    var data: String,
)
