/*
 * Rebuilds a MainResponseItem from a Parcel by reading its fields by position. The read order and
 * types must match exactly what was written, or every later field shifts. Each
 * OptimizedDetailsItem list is read as a count followed by that many entries. The second list also
 * sits behind a presence flag.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class GameItemCreator : Parcelable.Creator<MainResponseItem> {
    override fun createFromParcel(parcel: Parcel): MainResponseItem {
        return MainResponseItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(MainResponseItem::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt().let { size ->
                ArrayList<OptimizedDetailsItem>(size).apply {
                    repeat(size) { add(OptimizedDetailsItem.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { size ->
                    ArrayList<OptimizedDetailsItem>(size).apply {
                        repeat(size) { add(OptimizedDetailsItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            },
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<MainResponseItem?> {
        return arrayOfNulls(size)
    }
}
