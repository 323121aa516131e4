package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a MaxRewardValueItem back: the currency type, then the flagged value. */
class MaxRewardValueItemCreator : Parcelable.Creator<MaxRewardValueItem> {
    override fun createFromParcel(parcel: Parcel): MaxRewardValueItem {
        val currencyType = parcel.readString()
        return MaxRewardValueItem(currencyType, if (parcel.readInt() == 0) null else parcel.readInt())
    }

    override fun newArray(size: Int): Array<MaxRewardValueItem?> = arrayOfNulls(size)
}
