/*
 * Gson-mapped set of three optional image strings. It parcels them as three strings in square,
 * portrait, landscape order, and the delegated creator must read them back in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("square") val square: String?,
    @SerializedName("portrait") val portrait: String?,
    @SerializedName("landscape") val landscape: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(square)
        out.writeString(portrait)
        out.writeString(landscape)
    }

    companion object CREATOR : Parcelable.Creator<Image> by StringTripleParcelCreator()
}
