package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a PrizePoolItem back: the currency type, then the flagged value. */
class PrizePoolItemCreator : Parcelable.Creator<PrizePoolItem> {
    override fun createFromParcel(parcel: Parcel): PrizePoolItem {
        val currencyType = parcel.readString()
        return PrizePoolItem(currencyType, if (parcel.readInt() == 0) null else parcel.readInt())
    }

    override fun newArray(size: Int): Array<PrizePoolItem?> = arrayOfNulls(size)
}
