package lorlelia.request

import com.google.gson.annotations.SerializedName

data class LikeCommentRequest(
    @SerializedName("like")
    val like: Boolean
)
