/*
 * Rebuilds a StoreFront from a presence marker and, when the marker is nonzero, an integer. The
 * layout must match the writer exactly, or every later read shifts.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class NullableIntItemCreator : Parcelable.Creator<StoreFront> {
    override fun createFromParcel(parcel: Parcel): StoreFront {
        // Read a marker: 0 = null, anything else = value present
        val present = parcel.readInt()
        // Example: marker 1 then 9 yields StoreFront(9).
        val value = if (present == 0) null else parcel.readInt()
        return StoreFront(value)
    }

    override fun newArray(size: Int): Array<StoreFront?> {
        return arrayOfNulls(size)
    }
}
