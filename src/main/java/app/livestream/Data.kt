/*
 * Gson maps snake_case and underscore keys such as comment_id, _id and __v onto camelCase
 * properties; liked and disliked are separate flags, and both timestamps stay strings.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("_id")
    val id: String,
    @SerializedName("comment_id")
    val commentId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("__v")
    val v: Long,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("disliked")
    val disliked: Boolean,
    @SerializedName("liked")
    val liked: Boolean,
    @SerializedName("modified_at")
    val modifiedAt: String
)
