package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableIconSizeItem(
    @SerializedName("img") val imageUrl: String?,
    @SerializedName("nm") val name: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR = TwoStringCreator()
    }

    override fun toString(): String {
        return "AvailableIconSizesItemV2(img=$imageUrl, nm=$name)"
    }

    override fun describeContents(): Int = 0

    /**
     * Write order imageUrl then name must match the read order in TwoStringCreator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.imageUrl)
        out.writeString(this.name)
    }
}
