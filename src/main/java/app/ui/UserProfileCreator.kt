/*
 * Reads a HomeResponseUpdated back from a Parcel field by field, in a fixed order that the writer
 * must match exactly.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class UserProfileCreator
    : Parcelable.Creator<HomeResponseUpdated> {

    override fun createFromParcel(parcel: Parcel): HomeResponseUpdated {
        // Each nullable Int is stored as a flag int, followed by the value only when the flag is
        // non-zero, so a null takes one int and a value takes two.
        val id: Int? = if (parcel.readInt() == 0) null
                       else parcel.readInt()
        val profileImage: String? = parcel.readString()
        val purchaseCGcount: Int? = if (parcel.readInt() == 0) null
                                     else parcel.readInt()
        val gameCombo: Int? = if (parcel.readInt() == 0) null
                               else parcel.readInt()
        val gameStore: Int? = if (parcel.readInt() == 0) null
                               else parcel.readInt()
        val xP: Int? = if (parcel.readInt() == 0) null
                        else parcel.readInt()
        val fName = parcel.readString()
        val lName = parcel.readString()
        // The list is stored as a flag, then a size, then for each element its own flag and, if
        // set, the element's fields; for example, flag 1, size 2, then flags 1 and 0 give a list
        // of one item and one null.
        val packageId: ArrayList<ShowcaseContentItem?>? =
            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val list = ArrayList<ShowcaseContentItem?>(size)
                repeat(size) {
                    list.add(
                        if (parcel.readInt() == 0) null
                        else ShowcaseContentItem.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }
        val balance: Double? =
            if (parcel.readInt() != 0) parcel.readDouble() else null

        return HomeResponseUpdated(
            id, profileImage, purchaseCGcount, gameCombo,
            gameStore, xP, fName, lName, packageId as ArrayList<ShowcaseContentItem>?, balance
        )
    }

    override fun newArray(size: Int): Array<HomeResponseUpdated?> =
        arrayOfNulls(size)
}
