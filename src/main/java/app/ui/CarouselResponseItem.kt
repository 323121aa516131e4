/*
 * Gson-mapped model for one carousel entry, made Parcelable so it can travel in a Bundle or
 * Intent.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselResponseItem(
    @SerializedName("link_type") val linkType: String,
    @SerializedName("order_no") val orderNo: Int,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("featured") val featured: Boolean,
    @SerializedName("link") val link: String,
    @SerializedName("web_thumbnail") val webThumbnail: String,
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String,
    @SerializedName("video_id") val videoId: Int,
) : Parcelable
