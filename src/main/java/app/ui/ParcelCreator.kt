/*
 * Rebuilds a SupportedControllerItem from a Parcel by reading a string, then an int, and makes
 * nullable arrays of it.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator : Parcelable.Creator<SupportedControllerItem> {
    override fun createFromParcel(parcel: Parcel): SupportedControllerItem {
        return SupportedControllerItem(parcel.readString()!!, parcel.readInt())
    }

    override fun newArray(size: Int): Array<SupportedControllerItem?> {
        return arrayOfNulls(size)
    }
}
