package app.ui

import android.os.Parcel
import android.os.Parcelable

class BalAfterTxnItemCreator : Parcelable.Creator<BalAfterTxnItem> {
    /**
     * Read order must match BalAfterTxnItem's write order: type, then a flag and the value.
     */
    override fun createFromParcel(source: Parcel): BalAfterTxnItem {
        val currencyType = source.readString()
        val currencyValue = if (source.readInt() == 0) null else source.readInt()
        return BalAfterTxnItem(currencyType, currencyValue)
    }

    override fun newArray(size: Int): Array<BalAfterTxnItem?> = arrayOfNulls(size)
}
