/*
 * Rebuilds an Incentives from a parcel: one presence int, then a CurrencyMetadata only when that
 * int is nonzero.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class HolderCreator : Parcelable.Creator<Incentives> {
    override fun createFromParcel(parcel: Parcel) = Incentives(
        parcel.run { if (readInt() == 0) null else  CurrencyMetadata.CREATOR.createFromParcel(parcel) }
    )


    override fun newArray(size: Int) = arrayOfNulls<Incentives>(size)
}
