/*
 * Rebuilds a Prizes object from a Parcel, reading currency type, tickets and currency metadata in
 * the order they were written.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class TournamentCreator : Parcelable.Creator<Prizes> {
    override fun createFromParcel(parcel: Parcel): Prizes {
        val currencyType = parcel.readString()
        // A leading 0 marks a null value
        val tickets = if (parcel.readInt() == 0) null else parcel.readInt()
        // The same flag scheme applies here: a nonzero int means CurrencyMetadata.CREATOR reads
        // the nested fields next, and 0 means null.
        val currencyMetadata =
            if (parcel.readInt() != 0) CurrencyMetadata.CREATOR.createFromParcel(parcel) else null
        return Prizes(
            currency_metadata = currencyMetadata,
            tickets = tickets,
            currency_type = currencyType
        )
    }


    override fun newArray(size: Int): Array<Prizes?> = arrayOfNulls(size)
}
