/*
 * Rebuilds a CrownPrize by reading text, then metadata, then value, an order the writing side must
 * match.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class CrownPrizeCreator : Parcelable.Creator<CrownPrize> {
    override fun createFromParcel(parcel: Parcel): CrownPrize {
        val text = parcel.readString()
        // Each optional field is preceded by an int flag, where 0 means null and the value is
        // skipped.
        val metadata = if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel)
        val value = if (parcel.readInt() == 0) null else parcel.readInt()
        return CrownPrize(
            metadata,
            value,
            text
        )
    }

    override fun newArray(size: Int): Array<CrownPrize?> {
        return arrayOfNulls(size)
    }
}
