/*
 * Serves as BottomSheetContent's pinnedComment; Gson maps ids and created_at as strings, nests a
 * ChatMessage under data, and keeps isPinned as sent.
 */
package app.livestream

import com.google.gson.annotations.SerializedName
import comments.ChatMessage

data class PinnedComment(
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
)
