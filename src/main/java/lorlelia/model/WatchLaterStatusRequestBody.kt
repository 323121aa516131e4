package lorlelia.model

import com.google.gson.annotations.SerializedName

data class WatchLaterStatusRequestBody(
    @SerializedName("claim_id")
    val claimId: String
)
