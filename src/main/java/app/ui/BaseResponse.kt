package app.ui

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The arena API's common answer: a status ("success" or "fail"), a message for the user, and the
 * data, which the caller parses into its own model.
 */
data class BaseResponse(
    @SerializedName("status")
    val status: Any?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: JsonElement?
)
