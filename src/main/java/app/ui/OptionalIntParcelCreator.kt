package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a RewardsItem back in writeToParcel's order: the three flagged ints (rankEnd, percentage,
 * rankStart), then the flagged list of static rewards, each element behind its own flag, then the
 * flagged value and the currency type.
 */
class OptionalIntParcelCreator : Parcelable.Creator<RewardsItem> {
    override fun createFromParcel(parcel: Parcel): RewardsItem {
        val rankEnd = if (parcel.readInt() == 0) null else parcel.readInt()
        val percentage = if (parcel.readInt() == 0) null else parcel.readInt()
        val rankStart = if (parcel.readInt() == 0) null else parcel.readInt()
        val staticReward = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<StaticRewardItem?>(size).apply {
                repeat(size) { add(if (parcel.readInt() == 0) null else StaticRewardItem.CREATOR.createFromParcel(parcel)) }
            }
        }
        val value = if (parcel.readInt() == 0) null else parcel.readInt()
        return RewardsItem(rankEnd, percentage, rankStart, staticReward, value, parcel.readString())
    }

    override fun newArray(size: Int): Array<RewardsItem?> = arrayOfNulls(size)
}
