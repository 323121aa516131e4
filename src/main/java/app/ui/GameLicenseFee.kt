/*
 * Wraps an optional CurrencyMetadata as a Parcelable; writeToParcel emits a 0/1 presence int and
 * then, if present, the metadata's own parcel data, while CREATOR handles reading.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameLicenseFee(
    @SerializedName("currency_metadata")
        private val currencyMetadata: CurrencyMetadata?
) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag is written before the optional metadata.
        if (currencyMetadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currencyMetadata.writeToParcel(out, flags)
        }
    }

        override fun describeContents(): Int {
        return 0
    }

        companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameLicenseFee> = WrapperCreator()
    }
}
