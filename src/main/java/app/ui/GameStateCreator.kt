/*
 * Rebuilds a SliderResponseItem from a Parcel, reading fields strictly in the order they must have
 * been written: name, storefront id, image URL, title, view type, an item count followed by that
 * many ActionItems, then id.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class GameStateCreator: Parcelable.Creator<SliderResponseItem> {
    override fun createFromParcel(source: Parcel): SliderResponseItem {
        val sliderName = source.readString()
        val storefrontId = source.readInt()
        val imageUrl= source.readString()
        val title = source.readString()
        val viewType = source.readInt()
        val lengthActionItem = source.readInt()
        // A count of 0 gives an empty list and reads no items.
        val actionItems = ArrayList<ActionItem>(lengthActionItem)
        for (i in 0 until lengthActionItem) {
            actionItems.add(ActionItem.CREATOR.createFromParcel(source))

        }
        val id = source.readInt()
        return SliderResponseItem(sliderName,storefrontId,imageUrl,title,viewType,actionItems,id)

    }

    override fun newArray(size: Int): Array<SliderResponseItem?> {
        return arrayOfNulls(size)
    }

}
