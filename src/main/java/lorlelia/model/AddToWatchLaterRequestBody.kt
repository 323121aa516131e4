package lorlelia.model

import com.google.gson.annotations.SerializedName

data class AddToWatchLaterRequestBody(
    @SerializedName("claim_id")
    val claimId: String,
    @SerializedName("claim_name")
    val claimName: String,
    @SerializedName("access_token")
    val accessToken: String
)
