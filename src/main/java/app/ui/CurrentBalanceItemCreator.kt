package app.ui

import android.os.Parcel
import android.os.Parcelable

class CurrentBalanceItemCreator : Parcelable.Creator<CurrentBalanceItem> {
    // Read order must match CurrentBalanceItem's write order: type, then a flag and the value.
    override fun createFromParcel(source: Parcel): CurrentBalanceItem {
        val currencyType = source.readString()
        val currencyValue = if (source.readInt() == 0) null else source.readInt()
        return CurrentBalanceItem(currencyType, currencyValue)
    }

    override fun newArray(size: Int): Array<CurrentBalanceItem?> = arrayOfNulls(size)
}
