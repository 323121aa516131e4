/*
 * Rebuilds a StringPair from two strings read in written order. newArray gives an all-null array
 * of the requested size.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class TwoStringCreator : Parcelable.Creator<StringPair> {
    override fun createFromParcel(parcel: Parcel): StringPair {
        return StringPair(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<StringPair?> {
        return arrayOfNulls(size)
    }
}
