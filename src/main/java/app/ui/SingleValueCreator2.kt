/*
 * Rebuilds an UpperBracketTotalValue from a single parcel value read with that class's loader.
 * newArray returns an array of nulls.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class SingleValueCreator2 : Parcelable.Creator<UpperBracketTotalValue> {
    override fun createFromParcel(parcel: Parcel): UpperBracketTotalValue {
        return UpperBracketTotalValue(
            parcel.readValue(
                UpperBracketTotalValue::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<UpperBracketTotalValue?> {
        return arrayOfNulls(size)
    }
}
