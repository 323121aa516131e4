/*
 * Maps name, status, _id, user_id, the __v number, and created and modified times kept as strings.
 * The claims field is typed List<Any>, so the shape of its elements is never checked.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class AddToWatchLaterResponseData(
    @SerializedName("name")
    var name: String,

    @SerializedName("status")
    var status: String,

    @SerializedName("_id")
    var id: String,

    @SerializedName("user_id")
    var userId: String,

    @SerializedName("__v")
    var v: Long,

    @SerializedName("claims")
    var claims: List<Any>,

    @SerializedName("modified_at")
    var modifiedAt: String,

    @SerializedName("created_at")
    var createdAt: String,
)
