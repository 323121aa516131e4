package app.comments

import com.google.gson.annotations.SerializedName
import comments.Comment

/** The comments of a video: how many there are and the page of them that came back. */
data class CommentResponse(
    @SerializedName("comment_list")
    val commentList: CommentList? = null
)

data class CommentList(
    @SerializedName("total_count")
    val totalCount: Int? = null,
    @SerializedName("comments")
    val comments: List<Comment>? = null
)
