/*
 * Holds a prize's currency type, value and currency metadata, read from JSON by their serialized
 * names and passed between Android components as a Parcelable. writeToParcel and CREATOR must stay
 * in the same field order. equals, hashCode and toString compare, hash and print all three fields.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizesWon(
    @SerializedName("currency_metadata") val currencyMetadata: CurrencyMetadata?,
    @SerializedName("value") val value: Int?,
    @SerializedName("currency_type") val currencyType: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrizesWon) {
            return false
        }
        if (currencyType != other.currencyType) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (currencyMetadata != other.currencyMetadata) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0; for example, type null, value 5 and metadata null give
        // (0*31+5)*31+0 = 155.
        var result = currencyType?.hashCode() ?: 0
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (currencyMetadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrizesWon(currencyType=$currencyType, value=$value, currencyMetadata=$currencyMetadata)"
    }

    /**
     * Writes the type first, then a 0/1 presence flag followed by the value, then a flag followed
     * by the nested metadata; a flag of 0 has nothing after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyType)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        if (currencyMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currencyMetadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** Reads what writeToParcel writes (TournamentCreator reads Prizes, another class). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrizesWon> {
            override fun createFromParcel(parcel: Parcel): PrizesWon {
                val currencyType = parcel.readString()
                // Each flag is read before its value, so a 0 skips the read and yields null.
                val value = if (parcel.readInt() == 0) null else parcel.readInt()
                val currencyMetadata = if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel)
                // Arguments go in constructor order, not the parcel order used above.
                return PrizesWon(currencyMetadata, value, currencyType)
            }

            override fun newArray(size: Int): Array<PrizesWon?> = arrayOfNulls(size)
        }
    }
}
