/*
 * Rebuilds a TournamentsItem from a Parcel by reading every constructor argument by position, so
 * the read order must match the writer exactly. Nullable ints, Booleans, the prize distribution
 * template and the crown prize pool each sit behind an int flag where 0 means null. Strings and
 * the string list rely on the Parcel's own null encoding.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class MatchInfoCreator : Parcelable.Creator<TournamentsItem?> {

    override fun createFromParcel(parcel: Parcel): TournamentsItem {
        val parcelable = TournamentsItem(
          parcel.readString(), parcel.readString(), parcel.readInt().let { if (it
            == 0)
              // A nullable Boolean reads a flag and then an int, with any nonzero value meaning
              // true, so the ints 1 and 5 give true.
              null else parcel.readInt()}, parcel.readString(),  parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }, parcel.readInt().let { if (it == 0) null else parcel.readInt() }, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt().let { if (it
            == 0) null else PrizeDistributionTemplates.CREATOR.createFromParcel(parcel) }, parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readString(), parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readString(), parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readString(), parcel.readString(), parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readString(), parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readInt().let { if (it
            == 0) null else parcel
            .createTypedArrayList(CrownPrizePoolItem.CREATOR) }, parcel.readString(), parcel.readString(), parcel.readInt().let { if (it
            == 0) null else parcel.readInt() }, parcel.readString(), parcel.readInt().
            let { if (it == 0) null else parcel.readInt() }, parcel.readString(), parcel.readInt().let { if (it == 0) null else parcel.readInt() }, parcel.readInt().let { if (it == 0) null else {
                // Each element carries its own null flag
                val count = parcel.readInt()
                // The list is prefixed by its count, and each element has its own flag, so count 2
                // followed by 1, 7, 0 yields [7, null].
                ArrayList<Int?>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() })
                    }
                } as List<Int>
            } },

            parcel.readInt()
          )

        return parcelable

    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<TournamentsItem?> {
        return arrayOfNulls<TournamentsItem>(size)
    }


}
