package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing the next page information
 *
 * @property pageType Type of the next page
 * @property url URL reference (if available)
 */
@Parcelize
data class NextPage(
    @SerializedName("page_type") val pageType: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable
