/*
 * Rebuilds a PrizeDistributionTemplates from a parcel in a fixed field order that the writing side
 * must match. Each nullable value is preceded by an int flag where 0 means null.
 */
package app.ui

import android.os.Parcelable

class ArenaDataCreator : Parcelable.Creator<PrizeDistributionTemplates> {
    override fun createFromParcel(parcel: android.os.Parcel): PrizeDistributionTemplates {
        val currencyType = parcel.readString()
        // A list is read as a flag, then a count, then its elements. Here and in rewards each
        // element also carries its own flag: the ints 1, 2, 0, 1 give two items, the first null
        // and the second read by HostContributionItem.CREATOR.
        val hostContribution = if (parcel.readInt() == 0) null else ArrayList<HostContributionItem?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else HostContributionItem.CREATOR.createFromParcel(parcel))
            }
        }
        val joiningFee = if (parcel.readInt() == 0) null else ArrayList<JoiningFeeItem>().apply {
            repeat(parcel.readInt()) {
                // joiningFee elements have no per-element flag.
                add(JoiningFeeItem.CREATOR.createFromParcel(parcel))
            }
        }
        val minParticipants = if (parcel.readInt() == 0) null else parcel.readInt()
        val state = parcel.readString()
        val title = parcel.readString()
        val type = parcel.readString()
        val rewards = if (parcel.readInt() == 0) null else ArrayList<RewardGroup?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else RewardGroup.CREATOR.createFromParcel(parcel))
            }
        }
        val maxParticipants = if (parcel.readInt() == 0) null else parcel.readInt()
        return PrizeDistributionTemplates(
            currencyType, hostContribution, joiningFee, minParticipants, state, title, type, rewards, maxParticipants
        )
    }

    override fun newArray(size: Int): Array<PrizeDistributionTemplates?> = arrayOfNulls(size)
}
