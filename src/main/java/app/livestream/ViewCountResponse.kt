package app.livestream

import com.google.gson.annotations.SerializedName

/** The answer to a registered view: whether it counted. */
data class ViewCountResponse(
    @SerializedName("success")
    val success: Boolean? = null
)
