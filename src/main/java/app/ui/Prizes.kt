package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * One prize: its currency type, a ticket count and the currency's metadata. The properties carry
 * the JSON keys' own names. TournamentCreator reads them back in the order writeToParcel writes
 * them: the type, the flagged tickets, the flagged metadata.
 */
data class Prizes(
    val currency_metadata: CurrencyMetadata?,
    val tickets: Int?,
    val currency_type: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency_type)
        if (tickets == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(tickets) }
        if (currency_metadata == null) parcel.writeInt(0) else { parcel.writeInt(1); currency_metadata.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prizes> = TournamentCreator()
    }
}
