/*
 * Rebuilds a PrizeGroup from a Parcel in a fixed field order that the writer must match. It reads
 * three int lists, a string list, nullable ints and strings. Each of the three int lists and each
 * nullable int starts with a 0/1 presence int, and each list then gives its count.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class PrizeGroupCreator : Parcelable.Creator<PrizeGroup> {
    override fun createFromParcel(parcel: Parcel): PrizeGroup {
        return PrizeGroup(
            if (parcel.readInt() == 0) null else {
                val tempValue =
                    ArrayList<Int>()
                // This list has no per-element flag, so its items are plain ints. For example, [3,
                // 7] is read as 1, 2, 3, 7.
                for (i in 0 until parcel.readInt()) {
                    tempValue.add(parcel.readInt())
                }
                tempValue
            },
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            if (parcel.readInt() == 0) null else {
                val tempValue =
                    ArrayList<Int?>()
                for (i in 0 until parcel.readInt()) {
                    // Here each element has its own flag. For example, [null, 5] is read as 1, 2,
                    // 0, 1, 5.
                    tempValue.add(if (parcel.readInt() == 0) null else parcel.readInt() as Int?)
                }
                tempValue
            },
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val tempValue =
                    ArrayList<Int?>()
                for (i in 0 until parcel.readInt()) {
                    tempValue.add(if (parcel.readInt() == 0) null else parcel.readInt() as Int?)
                }
                tempValue
            }
        )
    }

    override fun newArray(i: Int): Array<PrizeGroup?> {
        return arrayOfNulls<PrizeGroup>(i)
    }
}
