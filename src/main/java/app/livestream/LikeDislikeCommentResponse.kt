/*
 * Gson maps this reply; error is typed Any? so any JSON shape fits there.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class LikeDislikeCommentResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: Any?,
    @SerializedName("data") val data: Data
)
