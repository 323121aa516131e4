/*
 * Gson maps the reply's success flag, error string and nested PinChatData payload.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class PinChatResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: String,
    @SerializedName("data")
    val data: PinChatData
)
