package listing.request

import com.google.gson.annotations.SerializedName

/** The ids of a listing page's elements, and whether to page (offset) and split into rows. */
data class ListingPageRequest(
    @SerializedName("ids")
    val ids: List<String>,
    @SerializedName("offset")
    val offset: Boolean,
    @SerializedName("rows")
    val rows: Boolean
)
