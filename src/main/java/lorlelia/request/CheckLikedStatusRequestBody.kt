/*
 * Gson body for the liked-status check, holding only the claim id under claim_id.
 */
package lorlelia.request

import com.google.gson.annotations.SerializedName

data class CheckLikedStatusRequestBody(
    @SerializedName("claim_id")
    val claimId: String
)
