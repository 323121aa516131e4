package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The lower bracket's total value of a tournament's winners details
 * ("lower_bracket_total_value"), held as it comes: writeValue stores a type tag with it, so it
 * needs no fixed type.
 */
data class LowerBracketTotal(
    val anyValue: Any?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(anyValue)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LowerBracketTotal> = ValueHolderCreator()
    }
}
