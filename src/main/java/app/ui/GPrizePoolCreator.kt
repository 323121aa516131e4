/*
 * Rebuilds a GPrizePool from a Parcel by reading an int flag first; only a non-zero flag makes it
 * read a CurrencyMetadata next, and zero gives null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class GPrizePoolCreator : Parcelable.Creator<GPrizePool> {

    override fun newArray(size: Int): Array<GPrizePool?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): GPrizePool {
        return GPrizePool(
            if (parcel.readInt() != 0) CurrencyMetadata.CREATOR.createFromParcel(parcel) else null
        )
    }

}
