package lorlelia.model

import com.google.gson.annotations.SerializedName

data class RegisterViewCountRequestBody(
    @SerializedName("claim_id")
    val claimId: String
)
