package lorlelia.request

import com.google.gson.annotations.SerializedName

data class DislikeCommentRequest(
    @SerializedName("dislike")
    val dislike: Boolean
)
