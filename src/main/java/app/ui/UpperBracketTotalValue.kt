/*
 * Wraps one value of any type so it can travel in a Parcel. writeValue stores the value with a
 * type tag and the creator restores it through readValue, so only types that Parcel supports
 * round-trip.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

data class UpperBracketTotalValue(
    val any: Any?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(any)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpperBracketTotalValue> {
        override fun createFromParcel(parcel: Parcel): UpperBracketTotalValue {
            return UpperBracketTotalValue(parcel.readValue(null))
        }

        override fun newArray(size: Int): Array<UpperBracketTotalValue?> {
            return arrayOfNulls(size)
        }
    }
}
