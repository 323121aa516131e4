/*
 * Gson maps the reply's success flag and nullable error, and puts the JSON data field into
 * checkLikeData.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class CheckLikeResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: String?,
    @SerializedName("data")
    val checkLikeData: CheckLikeData
)
