/*
 * Rebuilds a ValueItem from a parcel. A leading 0 means the value was null; any other marker is
 * followed by the integer itself.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class NullableIntBeCreator : Parcelable.Creator<ValueItem> {
    override fun createFromParcel(parcel: Parcel): ValueItem {
        val presence = parcel.readInt()
        // Example: 0 gives ValueItem(null), while 1 followed by 42 gives ValueItem(42).
        return if (presence == 0) {
            ValueItem(null)
        } else {
            val value = parcel.readInt()
            ValueItem(value)
        }
    }

    override fun newArray(size: Int): Array<ValueItem?> {
        return arrayOfNulls(size)
    }
}
