package app.social.request

import com.google.gson.annotations.SerializedName

/** Follow or unfollow one thing (a creator's channel). */
data class FollowRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String
)
