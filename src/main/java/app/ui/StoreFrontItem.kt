/*
 * Gson-parsed Parcelable holding one nullable id. In the parcel a flag int comes first, 0 for null
 * and 1 otherwise, and the id follows only when present; createFromParcel reads in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreFrontItem(
    @SerializedName("id") val id: Int?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "StoreFrontsItem(id=$id)"
    }

    companion object CREATOR : Parcelable.Creator<StoreFrontItem> {
        override fun newArray(size: Int): Array<StoreFrontItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): StoreFrontItem {
            // E.g. id 5 parcels as 1, 5; null parcels as a lone 0.
            return StoreFrontItem(if (parcel.readInt() == 0) null else parcel.readInt())
        }
    }


}
