/*
 * Rebuilds an OperationalCost from a Parcel and supplies typed arrays for Parcelable.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class OperationalCostCreator : Parcelable.Creator<OperationalCost> {
    override fun createFromParcel(source: Parcel): OperationalCost {
        // A leading int of 0 marks a null CurrencyMetadata. Any other value means the metadata
        // follows.
        return OperationalCost(if (source.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(source))
    }

    override fun newArray(size: Int): Array<OperationalCost?> {
        return arrayOfNulls(size)
    }
}
