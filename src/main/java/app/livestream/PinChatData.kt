/*
 * Gson maps chat entries, an untyped nullable PinnedComment key and a totalCount integer.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class PinChatData(
    @SerializedName("chat")
    val chat: List<PinChatMessage>,
    @SerializedName("PinnedComment")
    val pinnedComment: Any?,
    @SerializedName("totalCount")
    val totalCount: Int
)
