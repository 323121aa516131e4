/*
 * Rebuilds a PromoImage from two parcel strings read in the order they were written; either string
 * may be null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class PairParcelCreator : Parcelable.Creator<PromoImage> {
    override fun createFromParcel(parcel: Parcel): PromoImage =
        PromoImage(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<out PromoImage?>? =
        arrayOfNulls<PromoImage>(size)
}
