/*
 * Writes one leaderboard row (score, rank, prize list, player) into a Parcel, and CREATOR reads it
 * back in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeaderBoardItem(
    @SerializedName("score") val score: String?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("prize") val prize: List<PrizeItem?>?,
    @SerializedName("player") val player: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        if (rank == null) parcel.writeInt(0)
        else ParcelUtils.writeIntPair(parcel, 1, rank)
        if (prize == null) parcel.writeInt(0)
        else {
            // The prizes are copied into an ArrayList and passed to the header writer, whose
            // iterator drives the loop. Each element is written as 0 if it is null, or as 1
            // followed by its own fields, so [a, null] ends with 1, then a's fields, then 0.
            val it = ParcelListWriter.writeListHeader(parcel, 1, ArrayList(prize))
            while (it.hasNext()) {
                val item = it.next() as PrizeItem?
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(player)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderBoardItem> = ListItemCreator()
    }
}
