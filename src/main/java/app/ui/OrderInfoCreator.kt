/*
 * Rebuilds a HomeResponse from a Parcel, reading fields in the exact order they were written. Each
 * nullable value is preceded by an int flag, where 0 means null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class OrderInfoCreator : Parcelable.Creator<HomeResponse> {
    override fun createFromParcel(parcel: Parcel) = HomeResponse(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<HomeResponseItem>(size).apply {
                // Items are read back to back with no per-item flag, so the list holds exactly
                // size entries.
                repeat(size) { add(HomeResponseItem.CREATOR.createFromParcel(parcel)) } // NO null check
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )
    override fun newArray(size: Int) = arrayOfNulls<HomeResponse>(size)
}
