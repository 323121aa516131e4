/*
 * Rebuilds a GameRecom from a parcel. A nonzero first int means a list follows, as a size and
 * then, for each entry, a presence int and a JgsNodeItem. Zero flags give a null list or null
 * entries.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class GameRecomCreator : Parcelable.Creator<GameRecom> {
    override fun createFromParcel(parcel: Parcel): GameRecom {
        val readInt = parcel.readInt()
        val arrayList = if (readInt != 0) {
            val size = parcel.readInt()
            ArrayList<JgsNodeItem?>(size).apply {
                repeat(size) {
                    val readInt2 = parcel.readInt()
                    add(if (readInt2 == 0) null else JgsNodeItem.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
        return GameRecom(arrayList)
    }

    override fun newArray(size: Int): Array<GameRecom?> = arrayOfNulls(size)
}
