/*
 * Holds a size and image string pair mapped from JSON by Gson field names, and makes it Parcelable
 * by writing both strings in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoImage(
    @SerializedName("size") val size: String,
    @SerializedName("image") val image: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoImage> = object : Parcelable.Creator<PromoImage> {
            // Reads the strings in the order writeToParcel wrote them; a null string comes back as
            // empty rather than null.
            override fun createFromParcel(parcel: Parcel): PromoImage =
                PromoImage(parcel.readString().orEmpty(), parcel.readString().orEmpty())
            override fun newArray(size: Int): Array<PromoImage?> = Array(size) { null }
        }
    }
}
