package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a LeadersItem back in writeToParcel's order: the six strings, then the flagged rank. */
class LeadersItemCreator : Parcelable.Creator<LeadersItem> {
    override fun createFromParcel(parcel: Parcel): LeadersItem {
        val fname = parcel.readString()
        val score = parcel.readString()
        val psubid = parcel.readString()
        val profileImage = parcel.readString()
        val userId = parcel.readString()
        val name = parcel.readString()
        val rank = if (parcel.readInt() == 0) null else parcel.readInt()
        return LeadersItem(rank, fname, score, psubid, profileImage, userId, name)
    }

    override fun newArray(size: Int): Array<LeadersItem?> = arrayOfNulls(size)
}
