/*
 * Holds the same fields as PinnedComment plus a badges list of untyped, nullable elements; the
 * data key nests a ChatMessage, while the ids and created_at stay strings.
 */
package app.livestream

import com.google.gson.annotations.SerializedName
import comments.ChatMessage

data class PinChatMessage(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("livestream_id")
    val livestreamId: String,
    @SerializedName("data")
    val data: ChatMessage,
    @SerializedName("claim_id")
    val claimId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("isPinned")
    val isPinned: Boolean,
    @SerializedName("badges")
    val badges: List<Any?>
)
