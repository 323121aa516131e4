/*
 * Rebuilds a HomeResponseItem from a Parcel by reading its constructor arguments in one fixed
 * order, so the writer must emit the fields in exactly this sequence. Nullable ints and the
 * boolean are a 0/1 presence int followed by the value. Lists are a presence int and a count, then
 * each element's own presence int and body. Untyped fields go through readValue with
 * HomeResponseItem's class loader. newArray supplies the null-filled array that Parcelable.Creator
 * requires.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class RewardDetailsCreator : Parcelable.Creator<HomeResponseItem?> {
    override fun createFromParcel(parcel: Parcel): HomeResponseItem {
        return HomeResponseItem(
            parcel.readValue(HomeResponseItem::class.java.getClassLoader()) as? Any?,
            parcel.readValue(HomeResponseItem::class.java.getClassLoader()) as? Any?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(HomeResponseItem::class.java.getClassLoader()) as? Any?,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0) as Boolean?
        ,
                if (parcel.readInt() == 0) null else {
                    val tempEntries = ArrayList<HomeResponseEntry?>()
                    // The count is read once, when the range is built, before any element is read.
                    // For example, [null, e] is read as 1, 2, 0, 1 followed by e's fields.
                    for (i in 0 until parcel.readInt()) {
                        // A 0 flag adds a null placeholder, which keeps positions the same as in
                        // the written list.
                        if (parcel.readInt() == 0) tempEntries.add(null) else tempEntries.add(
                            HomeResponseEntry.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    tempEntries
                }
                ,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            parcel.readValue(HomeResponseItem::class.java.getClassLoader()) as? Any?,

                if (parcel.readInt() == 0) null else {
                    // Uses the same presence, count and per-element flag layout as the entries
                    // list above.
                    val tempNodes = ArrayList<JgsNodeItem?>()
                    for (i in 0 until parcel.readInt()) {
                        if (parcel.readInt() == 0) tempNodes.add(null) else tempNodes.add(
                            JgsNodeItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    tempNodes
                }
                ,
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<CloudWhitelist>().createFromParcel(
                parcel
            )
        )
    }

    override fun newArray(i: Int): Array<HomeResponseItem?> {
        return arrayOfNulls<HomeResponseItem>(i)
    }
}
