/*
 * Rebuilds a LeaderBoardItem from a Parcel in the order name, score, prize list, image URL. Each
 * nullable number or object follows an int flag, where 0 means null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class ListItemCreator : Parcelable.Creator<LeaderBoardItem> {
    override fun createFromParcel(parcel: Parcel): LeaderBoardItem {
        val name = parcel.readString()
        val score = if (parcel.readInt() == 0) null else parcel.readInt()
        val prizes = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The list is presized from the count in the parcel, and each prize then has its own
            // null flag.
            val list = ArrayList<PrizeItem?>(size)
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else PrizeItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
        val imageUrl = parcel.readString()
        return LeaderBoardItem(name, score, prizes, imageUrl)
    }

    override fun newArray(size: Int): Array<LeaderBoardItem?> {
        return arrayOfNulls(size)
    }
}
