/*
 * Parcelable wrapper around optional currency metadata, written as an int presence flag (0 or 1)
 * followed by the metadata only when the flag is 1.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CelebGratification (
    @SerializedName("currency_metadata")
    private val currencyMetadata: CurrencyMetadata?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Whatever reads the parcel must read this flag first and read metadata only when it is 1,
        // or the fields fall out of step.
        if (currencyMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currencyMetadata.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CelebGratification> = CelebGratificationCreator()
    }
}
