/*
 * Gson maps the reply's success flag, nullable error and plain string data into this holder.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class AddToHistoryResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: String
)
