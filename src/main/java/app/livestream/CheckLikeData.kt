package app.livestream

import com.google.gson.annotations.SerializedName

/** Whether the user likes the video, and how many likes it has. */
data class CheckLikeData(
    @SerializedName("liked")
    val liked: Boolean? = null,
    @SerializedName("count")
    val count: Int? = null
)
