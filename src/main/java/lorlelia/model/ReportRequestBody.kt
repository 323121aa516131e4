package lorlelia.model

import com.google.gson.annotations.SerializedName

/** A report of a video or comment: what, under which category, with the user's details. */
data class ReportRequestBody(
    @SerializedName("blocked_item")
    val blockedItem: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("details")
    val details: String
)
