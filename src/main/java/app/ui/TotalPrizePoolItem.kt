/*
 * Parcelable prize-pool entry with a currency type, optional CurrencyMetadata and an untyped
 * value. writeToParcel writes them in that order, with a 0/1 flag before the metadata, and
 * ComboParcelCreator handles reading.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalPrizePoolItem(
    @SerializedName("currency_type") val currencyType: String?,
        @SerializedName("currency_metadata") private val currencyMetadata: CurrencyMetadata?,
        @SerializedName("value") val value: Any?
) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyType)
        // A presence flag is written before the optional metadata.
        if (currencyMetadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currencyMetadata.writeToParcel(out, flags)
        }
        // writeValue tags the value with its runtime type and throws for types a Parcel cannot
        // encode.
        out.writeValue(value)
    }

        override fun describeContents(): Int {
        return 0
    }

        companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPrizePoolItem> = ComboParcelCreator()
    }
}
