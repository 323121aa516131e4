/*
 * Rebuilds a LowerBracketTotal from a Parcel by reading its single value with readValue, using
 * that class's class loader.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ValueHolderCreator: Parcelable.Creator<LowerBracketTotal> {
    override fun createFromParcel(parcel: Parcel): LowerBracketTotal {
        return LowerBracketTotal(
            parcel.readValue(LowerBracketTotal::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<LowerBracketTotal?> {
        return arrayOfNulls(size)
    }
}
