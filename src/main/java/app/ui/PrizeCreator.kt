/*
 * Rebuilds a PrizeItem from a parcel in the order title, flagged metadata, flagged amount, where a
 * 0 flag means null. The constructor takes these values in a different order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class PrizeCreator : Parcelable.Creator<PrizeItem> {
    override fun createFromParcel(source: Parcel): PrizeItem {
        val title = source.readString()
        val metadata = if (source.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(source)
        val amount = if (source.readInt() != 0) source.readInt() else null
        return PrizeItem(metadata, amount, title)
    }

    override fun newArray(size: Int) = arrayOfNulls<PrizeItem?>(size)
}
