package app.ui

import android.os.Parcel
import android.os.Parcelable

class CurrentPrizePoolItemCreator : Parcelable.Creator<CurrentPrizePoolItem> {
    // Read order must match CurrentPrizePoolItem's write order: type, then a flag and the value.
    override fun createFromParcel(source: Parcel): CurrentPrizePoolItem {
        val currencyType = source.readString()
        val currencyValue = if (source.readInt() == 0) null else source.readInt()
        return CurrentPrizePoolItem(currencyType, currencyValue)
    }

    override fun newArray(size: Int): Array<CurrentPrizePoolItem?> = arrayOfNulls(size)
}
