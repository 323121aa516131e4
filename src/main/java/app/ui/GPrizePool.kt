/*
 * Parcelable model for a prize pool, filled by Gson from currency_metadata and rebuilt from
 * parcels by GPrizePoolCreator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class GPrizePool(
    @SerializedName("currency_metadata")
    val currencyMetadata: CurrencyMetadata?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GPrizePool> = GPrizePoolCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An int 0 marks null. Otherwise a 1 precedes the nested metadata, and the creator must
        // read them in that order.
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
}
