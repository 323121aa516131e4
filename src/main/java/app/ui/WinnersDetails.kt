/*
 * Holds upper and lower bracket totals parsed by Gson and writes them to a Parcel for
 * WinnersDetailsCreator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WinnersDetails(
        @SerializedName("upper_bracket_total_value")
        val upperBracketTotalValue: UpperBracketTotalValue?,
        @SerializedName("lower_bracket_total_value")
        val lowerBracketTotalValue: LowerBracketTotal?
): Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Each bracket gets a 0/1 presence flag, and when one is present only its wrapped property
         * (any or anyValue) is written via writeValue, which adds a type tag that the reader's
         * readValue relies on; the upper bracket always comes before the lower one.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                if (upperBracketTotalValue == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeValue(upperBracketTotalValue.any)
                }
                if (lowerBracketTotalValue == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeValue(lowerBracketTotalValue.anyValue)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WinnersDetails> = WinnersDetailsCreator()
        }
}
