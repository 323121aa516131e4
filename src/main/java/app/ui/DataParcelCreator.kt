/*
 * Rebuilds a Body from a Parcel by reading its fields back in one fixed sequence. Each nullable
 * field is preceded by an int flag, where 0 means null and anything else means a value follows.
 * Each list has a flag, then an element count, then a per-element flag before each element. The
 * element types are read through their CREATOR fields or through separately built creator classes.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class DataParcelCreator : Parcelable.Creator<Body> {
    override fun createFromParcel(parcel: Parcel): Body {
        // Kotlin evaluates constructor arguments left to right, so their order here is the read
        // order, and moving one argument shifts every later read. The nullable Int takes a flag
        // and then its value. The Boolean near the end takes a flag and then an int, where any
        // nonzero value gives true.
        return Body(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<CurrentBalanceItem?>()
                .apply {
                    // The count is read only after a nonzero list flag. For example, the ints 1,
                    // 2, 0, 1 followed by one item's fields give a two-element list whose first
                    // entry is null.
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else CurrentBalanceItem.CREATOR.createFromParcel(parcel))
                    }
                },
            if (parcel.readInt() == 0) null else ArrayList<LedgerEntry?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else LedgerEntry.CREATOR.createFromParcel(parcel))
                    }
                },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Streak.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<CurrentPrizePoolItem?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else CurrentPrizePoolItem.CREATOR.createFromParcel(parcel))
                    }
                },
            if (parcel.readInt() == 0) null else ArrayList<PrizePoolItem?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else PrizePoolItem.CREATOR.createFromParcel(parcel))
                    }
                },
            if (parcel.readInt() == 0) null else ArrayList<RankRewardItem?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        // This element type, like the two marked by the creators at 46 and 61, is
                        // built by a new creator instance for each element instead of a CREATOR
                        // field.
                        add(if (parcel.readInt() == 0) null else ListResultCreator().createFromParcel(parcel))
                    }
                },
            if (parcel.readInt() == 0) null else ArrayList<RankRewardItem2?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else RewardsListCreator().createFromParcel(parcel))
                    }
                },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<MaxRewardValueItem?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else MaxRewardValueItem.CREATOR.createFromParcel(parcel))
                    }
                },
            if (parcel.readInt() == 0) null else Frequency.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<TotalBalanceItem?>()
                .apply {
                    for (it in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else IntegerParcelCreator().createFromParcel(parcel))
                    }
                },
            parcel.readInt()
                .takeIf { it != 0 }
                ?.let { parcel.readInt() != 0 },
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<Body?> {
        return arrayOfNulls(size)
    }
}
