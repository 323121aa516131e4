/*
 * Rebuilds a StaticRewardItem from a parcel: a type string, then flagged metadata, then a flagged
 * quantity.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ItemCreator : Parcelable.Creator<StaticRewardItem> {
    override fun createFromParcel(source: Parcel): StaticRewardItem {
        val type = source.readString()
        val meta = if (source.readInt() != 0) CurrencyMetadata.CREATOR.createFromParcel(source) else null
        // Ints 1 then 5 give quantity 5; a lone 0 gives null and consumes no further value.
        val qty = if (source.readInt() != 0) source.readInt() else null
        return StaticRewardItem(meta, qty, type)
    }

    override fun newArray(size: Int): Array<StaticRewardItem?> = arrayOfNulls(size)
}
