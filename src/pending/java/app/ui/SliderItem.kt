package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The header of a category list (AccountApi.getCategoryList): the category's name, texts, image
 * and view type, with its sliders. The keys follow those of CategoryItem. ResponseItemCreator
 * reads the fields back in the order writeToParcel writes them.
 */
data class SliderItem(
    @SerializedName("sliders")
    val sliders: ArrayList<SliderResponseItem>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("activate")
    val activate: Boolean,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("view_type")
    val viewType: Int?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("store_id")
    val storeId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    // The sliders go first as a count and the items, each without a null flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sliders.size)
        for (slider in sliders) {
            slider.writeToParcel(parcel, flags)
        }
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeInt(if (activate) 1 else 0)
        parcel.writeString(subtitle)
        if (viewType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewType)
        }
        parcel.writeString(iconUrl)
        parcel.writeInt(storeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SliderItem?> = ResponseItemCreator()
    }
}
