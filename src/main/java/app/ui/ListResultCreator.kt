/*
 * Rebuilds a RankRewardItem from a Parcel: a nullable int, then a nullable RewardItem list read as
 * a count and its elements. Each value and entry is preceded by an int flag, where 0 means null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ListResultCreator : Parcelable.Creator<RankRewardItem> {
    override fun createFromParcel(source: Parcel) : RankRewardItem = RankRewardItem(
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else arrayListOf<RewardItem?>().apply { repeat(source.readInt()) { add(if (source.readInt() == 0) null else RewardItem.CREATOR.createFromParcel(source)) } },
    )

    override fun newArray(size: Int): Array<RankRewardItem?> = arrayOfNulls(size)
}
