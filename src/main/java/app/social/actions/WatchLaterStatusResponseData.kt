/*
 * A claim_id string with a Boolean status, not the String status used in the add and remove data.
 */
package app.social.actions

import com.google.gson.annotations.SerializedName

data class WatchLaterStatusResponseData(
    @SerializedName("claim_id")
    var claimId: String,

    @SerializedName("status")
    var status: Boolean,
)
