/*
 * Gson request body that sets a claim's liked state, serialized under snake_case keys.
 */
package lorlelia.request

import com.google.gson.annotations.SerializedName

data class LikeVideoRequestBody(
    @SerializedName("claim_id")
    val claimId: String,
    @SerializedName("claim_name")
    val claimName: String,
    @SerializedName("liked")
    val liked: Boolean
)
