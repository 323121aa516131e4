/*
 * Gson-mapped entry with an img string and an is_video value kept as text, parcelled as those two
 * strings in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SsItem(
    @SerializedName("img") val img: String?,
    @SerializedName("is_video") val isVideo: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(img)
        out.writeString(isVideo)
    }

    companion object CREATOR : Parcelable.Creator<SsItem> by ParcelCreator3()
}
