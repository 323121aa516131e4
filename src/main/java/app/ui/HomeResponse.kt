/*
 * Paged list response parsed from JSON by Gson that writes itself into a Parcel. Each nullable
 * number or boolean is written as a presence int (0 absent, 1 present) followed by its value, and
 * the list as a flag, a count and then each item's own parcel form. Whatever reads this parcel
 * must consume the fields in exactly this order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("result") val result: List<HomeResponseItem>?,
    @SerializedName("total_result") val totalResult: Int?,
    @SerializedName("has_previous") val hasPrevious: Boolean?,
    @SerializedName("current_page_no") val currentPageNo: String?,
    @SerializedName("has_next") val hasNext: Boolean?,
    @SerializedName("total_num_pages") val totalNumPages: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(result.size)
            for (item in result) {
                item.writeToParcel(dest, flags)
            }
        }
        if (totalResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalResult)
        }
        if (hasPrevious == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present false writes 1 then 0, while null writes a single 0.
            dest.writeInt(if (hasPrevious) 1 else 0)
        }
        // Parcel.writeString accepts null itself, so this field has no separate presence flag.
        dest.writeString(currentPageNo)
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNext) 1 else 0)
        }
        if (totalNumPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalNumPages)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeResponse> = HomeResponseCreator()
    }
}
