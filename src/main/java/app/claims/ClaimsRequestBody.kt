package app.claims

import com.google.gson.annotations.SerializedName

/** Asks for the given claims; unpublished and all widen the search to unpublished and all kinds. */
data class ClaimsRequestBody(
    @SerializedName("claim_ids")
    val claimIds: List<String>,
    @SerializedName("unpublished")
    val unpublished: Boolean,
    @SerializedName("all")
    val all: Boolean
)
