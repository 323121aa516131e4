/*
 * Rebuilds a Prize from a Parcel by reading, in order, a string (null becomes empty), a
 * CurrencyMetadata, then an int.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ContributionItemCreator : Parcelable.Creator<Prize> {
    override fun createFromParcel(parcel: Parcel): Prize {
        return Prize(parcel.readString() ?: "", CurrencyMetadata.CREATOR.createFromParcel(parcel), parcel.readInt())
    }

    override fun newArray(size: Int): Array<Prize?> = arrayOfNulls(size)
}
