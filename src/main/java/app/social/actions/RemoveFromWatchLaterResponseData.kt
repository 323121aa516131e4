/*
 * Same fields and JSON keys as AddToWatchLaterResponseData: ids from _id and user_id, a __v
 * number, timestamps kept as strings, and claims as List<Any>.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class RemoveFromWatchLaterResponseData(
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
