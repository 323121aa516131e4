/*
 * Rebuilds a GameItem from a Parcel by reading four strings in order, so the writer must write the
 * same four fields in that order. newArray returns null-filled arrays.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class FourStringParcelCreator : Parcelable.Creator<GameItem> {
    override fun createFromParcel(parcel: Parcel): GameItem {
        return GameItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<GameItem?> {
        return arrayOfNulls(size)
    }
}
