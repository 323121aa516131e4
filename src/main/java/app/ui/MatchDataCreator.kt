/*
 * Rebuilds a GamesItem from a Parcel by reading its 31 constructor values in one fixed order. The
 * writing side must emit the same fields in the same sequence, or every later read shifts.
 * Nullable values carry a leading int flag, 0 for null and anything else for present. Nested
 * parcelables are handed to their own creators. Lists are read as a flag, then a size, then one
 * flagged entry per element.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class MatchDataCreator : Parcelable.Creator<GamesItem> {

    override fun createFromParcel(parcel: Parcel): GamesItem {
        val readString = parcel.readString()
        val readString2 = parcel.readString()
        val readInt = parcel.readInt()
        val readString3 = parcel.readString()
        val readString4 = parcel.readString()
        val createFromParcel2 = if (parcel.readInt() == 0) null else GameDetails2.CREATOR.createFromParcel(parcel)
        val arrayList: ArrayList<AvailableIconSizesItem?>?
        if (parcel.readInt() == 0) {
            arrayList = null
        } else {
            // Example: flag 1, size 2, then 0, then 1 and an item yields [null, item]; the size
            // also presizes the list.
            val size = parcel.readInt()
            val items = ArrayList<AvailableIconSizesItem?>(size)
            for (i in 0 until size) {
                items.add(if (parcel.readInt() == 0) null else parcelableCreator<AvailableIconSizesItem>().createFromParcel(parcel))
            }
            arrayList = items
        }
        val readString5 = parcel.readString()
        val readString6 = parcel.readString()
        val readString7 = parcel.readString()
        val readString8 = parcel.readString()
        val readString9 = parcel.readString()
        val readInt3 = parcel.readInt()
        val createFromParcel3 = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)
        // A nullable int takes two reads when present: flag 1 followed by 5 gives 5, while a lone
        // 0 gives null.
        val num: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString10 = parcel.readString()
        val readString11 = parcel.readString()
        val readString12 = parcel.readString()
        val readString13 = parcel.readString()
        val arrayList2: ArrayList<StoreFront?>?
        if (parcel.readInt() == 0) {
            arrayList2 = null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<StoreFront?>(size)
            for (i in 0 until size) {
                items.add(if (parcel.readInt() == 0) null else StoreFrontItem.CREATOR.createFromParcel(parcel))
            }
            arrayList2 = items
        }
        val readString14 = parcel.readString()
        val num2: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString15 = parcel.readString()
        val readString16 = parcel.readString()
        val readString17 = parcel.readString()
        // The string list has no separate presence flag here; createStringArrayList returns null
        // when the stored length is negative.
        val stringArrayList = parcel.createStringArrayList()
        val readString18 = parcel.readString()
        val readString19 = parcel.readString()
        val num3: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString20 = parcel.readString()
        // The Boolean reads a presence flag and then an int: 1,1 gives true, 1,0 gives false, and
        // a lone 0 gives null.
        val bool: Boolean? = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
        return GamesItem(readString, readString2, readInt, readString3, readString4, createFromParcel2, arrayList, readString5, readString6, readString7, readString8, readString9, readInt3, createFromParcel3, num, readString10, readString11, readString12, readString13, arrayList2, readString14, num2, readString15, readString16, readString17, stringArrayList, readString18, readString19, num3, readString20, bool)
    }

    /**
     * Returns an all-null array of the requested size for the framework to fill.
     */
    override fun newArray(size: Int): Array<GamesItem?> {
        return arrayOfNulls(size)
    }
}
