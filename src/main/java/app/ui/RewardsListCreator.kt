/*
 * Rebuilds a RankRewardItem2 from a Parcel. It reads a presence flag before the rank start and
 * before the reward list, and each list element has its own flag after the size.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class RewardsListCreator : Parcelable.Creator<RankRewardItem2> {
    override fun createFromParcel(source: Parcel): RankRewardItem2 {
        val rankStart = if (source.readInt() == 0) null else source.readInt()
        val rewards: ArrayList<RewardItem?>? = if (source.readInt() == 0) null else {
            val size = source.readInt()
            ArrayList<RewardItem?>(size).apply {
                repeat(size) {
                    // A flag of 0 adds null; otherwise RewardItem.CREATOR reads the element.
                    add(if (source.readInt() == 0) null else RewardItem.CREATOR.createFromParcel(source))
                }
            }
        }
        return RankRewardItem2(rankStart, rewards)
    }
    override fun newArray(size: Int): Array<RankRewardItem2?> = arrayOfNulls(size)
}
