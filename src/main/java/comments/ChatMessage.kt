package comments

import com.google.gson.annotations.SerializedName

/** One live-chat message: who sent it, the text and when. */
data class ChatMessage(
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null
)
