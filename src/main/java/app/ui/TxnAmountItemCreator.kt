package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a TxnAmountItem back in writeToParcel's order: the currency type, then the flagged value. */
class TxnAmountItemCreator : Parcelable.Creator<TxnAmountItem> {
    override fun createFromParcel(parcel: Parcel): TxnAmountItem {
        val currencyType = parcel.readString()
        val currencyValue = if (parcel.readInt() == 0) null else parcel.readInt()
        return TxnAmountItem(currencyType, currencyValue)
    }

    override fun newArray(size: Int): Array<TxnAmountItem?> = arrayOfNulls(size)
}
