package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("activate") private val activate: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("view_type") private val viewType: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("available_icon_sizes") val availableIconSizes: List<AvailableIconSizesItem?>? = null
) : Parcelable {

    fun getName(): String? = name

    override fun toString(): String =
        "CategoriesItem(iconUrl=$iconUrl, subtitle=$subtitle, name=$name, activate=$activate, description=" +
            "$description, viewType=$viewType, id=$id)"

    /**
     * The write order must match CategoryItemCreator's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(subtitle)
        dest.writeString(name)
        // A nullable Boolean is written as a presence flag and then 1 or 0. For example, true
        // writes 1,1 and null writes 0 only.
        val activateValue = activate
        if (activateValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (activateValue) 1 else 0)
        }
        dest.writeString(description)
        dest.writeString(viewType)
        // A nullable id uses the same scheme: 42 writes 1,42 and null writes 0.
        val idValue = id
        if (idValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idValue)
        }
        dest.writeTypedList(availableIconSizes)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = CategoryItemCreator()
    }
}
