/*
 * Rebuilds a CurrStreakItem from a Parcel by reading its four fields in a fixed order that must
 * match how they were written. Each nullable value, list and list entry is preceded by an int
 * flag, where 0 means null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class DetailsCreator : Parcelable.Creator<CurrStreakItem> {
    override fun createFromParcel(source: Parcel) : CurrStreakItem = CurrStreakItem(
        if (source.readInt() == 0) null else mutableListOf<MaxRewardValueItem?>().apply { repeat(source.readInt()) { add(if (source.readInt() == 0) null else MaxRewardValueItem.CREATOR.createFromParcel(source)) } },
        source.readString(),
        if (source.readInt() == 0) null else mutableListOf<ValueItem?>().apply { repeat(source.readInt()) { add(if (source.readInt() == 0) null else ValueItem.CREATOR.createFromParcel(source)) } },
        if (source.readInt() == 0) null else source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<CurrStreakItem?> = arrayOfNulls(size)
}
