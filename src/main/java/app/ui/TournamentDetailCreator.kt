/*
 * Rebuilds a LedgerEntry from a Parcel by reading its fields in a fixed order, so whatever wrote
 * the parcel must use that same order. Nullable values are preceded by an int flag where 0 means
 * null. Each list of TxnAmount or BalAfterTxnItem is a flag, then a size, then for each element
 * another flag followed by that element's own parcelled fields.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class TournamentDetailCreator : Parcelable.Creator<LedgerEntry> {
    override fun createFromParcel(parcel: Parcel): LedgerEntry {
        return LedgerEntry(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val arrayList = ArrayList<TxnAmount?>(size)
                for (i in 0 until size) {
                    arrayList.add(if (parcel.readInt() == 0) null else TxnAmount.CREATOR.createFromParcel(
                        parcel
                    ))
                }
                arrayList
            }, parcel.readString(), if (parcel.readInt() == 0) null else {
                val size2 = parcel.readInt()
                val arrayList2 = ArrayList<BalAfterTxnItem?>(size2)
                for (i in 0 until size2) {
                    arrayList2.add(
                        if (parcel.readInt() == 0) null else BalAfterTxnItem.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                arrayList2
            }, parcel.readString()
        )
    }

    override fun newArray(i: Int): Array<LedgerEntry?> {
        return arrayOfNulls(i)
    }
}
