package comments

import com.google.gson.annotations.SerializedName

/** One comment on a video, with its reactions as the current user sees them. */
data class Comment(
    @SerializedName("comment_id")
    val id: String = "",
    @SerializedName("claim_id")
    val claimId: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("comment")
    val text: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("likes")
    val likeCount: Int = 0,
    @SerializedName("dislikes")
    val dislikeCount: Int = 0,
    @SerializedName("is_liked")
    val isLiked: Boolean = false,
    @SerializedName("is_disliked")
    val isDisliked: Boolean = false,
    @SerializedName("replies")
    val replyCount: Int = 0
) {
    /** The name the comment list sorts its top comments by. */
    val likesCount: Int get() = likeCount
}
