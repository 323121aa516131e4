/*
 * Rebuilds a CatGames from a parcel: an int flag (0 means a null list), then a count, then for
 * each item a flag (0 means null) followed by the GameItem's own parcel form.
 */
package app.ui

import android.os.Parcelable

class ItemListCreator4 : Parcelable.Creator<CatGames> {
    override fun createFromParcel(parcel: android.os.Parcel): CatGames {
        val items = if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<GameItem?>().apply {
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else GameItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
        return CatGames(items)
    }

    override fun newArray(size: Int): Array<CatGames?> = arrayOfNulls(size)
}
