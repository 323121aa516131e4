package app.ui

import android.os.Parcel
import android.os.Parcelable

class CategoryItemCreator : Parcelable.Creator<CategoryItem> {
    /**
     * Read order must match CategoryItem's write order. Nullable Boolean and Int fields carry a
     * presence flag first.
     */
    override fun createFromParcel(source: Parcel): CategoryItem {
        val iconUrl = source.readString()
        val subtitle = source.readString()
        val name = source.readString()
        val activate = if (source.readInt() == 0) null else source.readInt() != 0
        val description = source.readString()
        val viewType = source.readString()
        val itemId = if (source.readInt() == 0) null else source.readInt()
        val availableIconSizes = source.createTypedArrayList(StringPairCreator())
        return CategoryItem(iconUrl, subtitle, name, activate, description, viewType, itemId, availableIconSizes)
    }

    override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
}
