/*
 * Rebuilds WinnersDetails from a Parcel. For the upper and then the lower bracket value it reads
 * an int flag, taking 0 as null and otherwise delegating to that type's CREATOR.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ItemPairCreator : Parcelable.Creator<WinnersDetails> {
    override fun createFromParcel(source: Parcel) = WinnersDetails(
        upperBracketTotalValue = if (source.readInt() == 0) null else UpperBracketTotalValue.CREATOR.createFromParcel(source),
        lowerBracketTotalValue = if (source.readInt() == 0) null else LowerBracketTotal.CREATOR.createFromParcel(
            source
        )
    )

    override fun newArray(size: Int) = arrayOfNulls<WinnersDetails?>(size)
}
