/*
 * Gson-mapped, parcelable slider entry; only viewType and details are public, while the other
 * fields are private but still parcelled.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SliderResponseItem(
    @SerializedName("slider_name")
    private val sliderName: String,
    @SerializedName("storefront_id")
    private val storefrontId: Int,
    @SerializedName("image_url")
    private val imageUrl: String,
    @SerializedName("slider_description")
    private val sliderDescription: String,
    @SerializedName("view_type")
    val viewType: Int,
    @SerializedName("details")
    val details: List<DetailsItem>,
    @SerializedName("slider_id")
    private val sliderId: Int
) : Parcelable
