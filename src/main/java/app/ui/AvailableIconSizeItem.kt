package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableIconSizeItem(
    @SerializedName("img") val imageUrl: String?,
    @SerializedName("nm") val name: String?
) : Parcelable {
    companion object {
        /** Reads imageUrl then name, the order writeToParcel writes them. */
        @JvmField val CREATOR = object : Parcelable.Creator<AvailableIconSizeItem> {
            override fun createFromParcel(parcel: Parcel) = AvailableIconSizeItem(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<AvailableIconSizeItem?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "AvailableIconSizesItemV2(img=$imageUrl, nm=$name)"
    }

    override fun describeContents(): Int = 0

    /**
     * Write order imageUrl then name must match the read order in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.imageUrl)
        out.writeString(this.name)
    }
}
