/*
 * Reads a GroupPrizePool from a Parcel: an int flag of 0 gives a null CurrencyMetadata, and any
 * other value lets its creator read the rest.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class SingleItemCreator : Parcelable.Creator<GroupPrizePool> {

    override fun createFromParcel(parcel: Parcel): GroupPrizePool {
        return GroupPrizePool(if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<GroupPrizePool?> {
        return arrayOfNulls(size)
    }
}
