/*
 * Wraps optional currency metadata parsed by Gson and writes it to a Parcel for IncentivesCreator
 * to rebuild.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Incentives(
    @SerializedName("currency_metadata")
    val currencyMetadata: CurrencyMetadata?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A leading 0 marks absent metadata, while 1 is followed by the metadata's own fields, an
     * order the creator must mirror.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (currencyMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currencyMetadata.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incentives> = IncentivesCreator()
    }
}
