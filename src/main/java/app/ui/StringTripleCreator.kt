/*
 * Rebuilds a StringTriple from a Parcel by reading three strings in order, first to third, so the
 * writer must emit them in that same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class StringTripleCreator : Parcelable.Creator<StringTriple> {
    override fun createFromParcel(source: Parcel): StringTriple {
        val firstValue = source.readString()
        val secondValue = source.readString()
        val thirdValue = source.readString()
        return StringTriple(firstValue, secondValue, thirdValue)
    }

    override fun newArray(size: Int): Array<StringTriple?> {
        return arrayOfNulls(size)
    }
}
