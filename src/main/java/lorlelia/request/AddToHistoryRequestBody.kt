/*
 * Gson request body naming a claim and listing its view times, serialized under snake_case keys.
 */
package lorlelia.request

import com.google.gson.annotations.SerializedName

data class AddToHistoryRequestBody(
    @SerializedName("claim_id")
    val claimId: String,
    @SerializedName("claim_name")
    val claimName: String,
    @SerializedName("view_time")
    val viewTime: List<ViewTime>
)
