/*
 * Rebuilds an SsItem from two strings read in order, and supplies null-filled arrays of the
 * requested size.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator3 : Parcelable.Creator<SsItem> {
    override fun createFromParcel(parcel: Parcel): SsItem {
        return SsItem(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<SsItem?> {
        return arrayOfNulls(size)
    }
}
