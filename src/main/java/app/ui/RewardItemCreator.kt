package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a RewardItem back in writeToParcel's order: the currency type, then the flagged value. */
class RewardItemCreator : Parcelable.Creator<RewardItem> {
    override fun createFromParcel(parcel: Parcel): RewardItem {
        val currencyType = parcel.readString()
        val currencyValue = if (parcel.readInt() == 0) null else parcel.readInt()
        return RewardItem(currencyType, currencyValue)
    }

    override fun newArray(size: Int): Array<RewardItem?> = arrayOfNulls(size)
}
