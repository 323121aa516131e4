package app.ui

import android.os.Parcel
import android.os.Parcelable

class SeriesParcelCreator : Parcelable.Creator<ArenaMainResponseItem> {
    /**
     * Read order must match ArenaMainResponseItem's write order; the arena items come as a count
     * followed by each item.
     */
    override fun createFromParcel(source: Parcel): ArenaMainResponseItem {
        val bgColor = source.readString() ?: ""
        val type = source.readString() ?: ""
        val viewType = source.readString() ?: ""
        val name = source.readString() ?: ""
        val description = source.readString() ?: ""
        val id = source.readInt()
        val startTime = source.readLong()
        val endTime = source.readLong()
        val prizeWon = source.readInt()
        val targetPrize = source.readInt()
        val size = source.readInt()
        val arenaItems = ArrayList<ArenaItem>(size)
        repeat(size) {
            arenaItems.add(ArenaItems.CREATOR.createFromParcel(source))
        }
        val backgroundColor = source.readString() ?: ""
        val icon = source.readString() ?: ""
        return ArenaMainResponseItem(
            bgColor, type, viewType, name, description, id, startTime, endTime, prizeWon, targetPrize,
            arenaItems, backgroundColor, icon
        )
    }

    override fun newArray(size: Int): Array<ArenaMainResponseItem?> = arrayOfNulls(size)
}
