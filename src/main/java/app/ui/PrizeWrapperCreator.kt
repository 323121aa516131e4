/*
 * Rebuilds a CostToSource from a Parcel. It reads an int flag first, and only a nonzero flag makes
 * it read a CurrencyMetadata; otherwise the value is null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class PrizeWrapperCreator : Parcelable.Creator<CostToSource> {
    override fun createFromParcel(source: Parcel): CostToSource {
        return CostToSource(
            if (source.readInt() != 0) CurrencyMetadata.CREATOR.createFromParcel(
                source
            ) else null
        )
    }

    override fun newArray(size: Int): Array<CostToSource?> {
        return arrayOfNulls(size)
    }
}
