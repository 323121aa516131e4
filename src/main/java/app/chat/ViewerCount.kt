package app.chat

import com.google.gson.annotations.SerializedName

/** How many are watching a live stream, as the chat socket's viewer-count event carries it. */
data class ViewerCount(
    @SerializedName("count")
    val count: Long? = null
)
