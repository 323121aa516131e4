/*
 * Response envelope with a success flag, an untyped error, and ClaimsResponseData entries keyed by
 * string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ClaimsResponse(
    @SerializedName("success" ) var success : Boolean,
    @SerializedName("error"   ) var error   : Any?,
    @SerializedName("data"    ) var data    : Map<String, ClaimsResponseData>
)
