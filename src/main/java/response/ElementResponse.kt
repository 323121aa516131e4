/*
 * Gson-mapped envelope of a response: success flag, untyped error, and payload data.
 */
package response

import com.google.gson.annotations.SerializedName

data class ElementResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("data")
    val `data`: ElementResponseData
)
