/*
 * Rebuilds a Streak from a parcel: a flagged int for currStreakLength, then a flagged list written
 * as a count followed by a flag and an item per entry.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class StreakCreator : Parcelable.Creator<Streak> {
    /**
     * Example: 0, 1, 2, 1, item, 0 gives a null length and the list [item, null].
     */
    override fun createFromParcel(parcel: Parcel) = Streak(
        currStreakLength = parcel.run { if (readInt() == 0) null else readInt() },
        currStreak = parcel.run { if (readInt() != 0) readInt().let { count -> ArrayList<CurrStreakItem?>(count).apply { repeat(count) { add(if (readInt() == 0) null else CurrStreakItem.CREATOR.createFromParcel(parcel)) } } } else null }
    )


    override fun newArray(size: Int) = arrayOfNulls<Streak>(size)
}
