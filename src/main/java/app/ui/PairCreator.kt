/*
 * Rebuilds a LevelList from two strings read in order, so LevelList's parcel writer must write
 * exactly those two strings in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
Parcelable.Creator implementation for LevelList
*/
internal class PairCreator
    : Parcelable.Creator<LevelList> {

    override fun createFromParcel(parcel: Parcel): LevelList =
        LevelList(
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<LevelList?> =
        arrayOfNulls(size)
}
