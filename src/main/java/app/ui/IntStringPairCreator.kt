package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class IntStringPairCreator : Parcelable.Creator<TopperItem> {
    override fun createFromParcel(parcel: Parcel): TopperItem {
        val playerName = parcel.readString()
        val username = parcel.readString()
        val rank = parcel.readInt()
        // Rank is read last from the parcel and passed last to TopperItem.
        return TopperItem(playerName, username, rank)
    }

    override fun newArray(size: Int): Array<TopperItem?> {
        return arrayOfNulls(size)
    }
}
