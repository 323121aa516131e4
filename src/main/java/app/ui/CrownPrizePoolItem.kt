/*
 * Holds one prize pool entry: a currency type, optional metadata and a value. writeToParcel
 * flattens it, and CrownPrizePoolItemCreator rebuilds it.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CrownPrizePoolItem(
    @SerializedName("currency_metadata")
    val currencyMetadata: CurrencyMetadata?,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("currency_type")
    val currencyType: String?
) : Parcelable {
    override fun describeContents() = 0

    // currencyType comes first in the hash and in the text form
    override fun hashCode(): Int {
        // Each null field adds 0, so all-null gives 0, and only value=5 gives 0*31+5 = 5.
        var result = currencyType?.hashCode() ?: 0
        result = result * 31 + (currencyMetadata?.hashCode() ?: 0)
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "CrownPrizePoolItem(currencyType=$currencyType, currencyMetadata=$currencyMetadata, value=$value)"

    /**
     * The order is the type string, then a flag and the metadata, then a flag and the value, and a
     * reader must consume them in that order. A null writes only 0, so value 7 writes 1 then 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currencyType)
        if (currencyMetadata == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currencyMetadata.writeToParcel(this, flags)
        }
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CrownPrizePoolItemCreator()
    }
}
