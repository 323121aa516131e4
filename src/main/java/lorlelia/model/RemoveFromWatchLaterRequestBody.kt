package lorlelia.model

import com.google.gson.annotations.SerializedName

data class RemoveFromWatchLaterRequestBody(
    @SerializedName("claim_id")
    val claimId: String,
    @SerializedName("access_token")
    val accessToken: String
)
