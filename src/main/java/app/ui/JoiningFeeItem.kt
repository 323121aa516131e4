/*
 * Gson-parsed fee entry that parcels its currency type, then its currency metadata through that
 * object's own writeToParcel, then its integer value.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JoiningFeeItem(
    @SerializedName("currency_type") val currencyType: String,
    @SerializedName("currency_metadata") val currencyMetadata: CurrencyMetadata,
    @SerializedName("value") val value: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are non-null, so no presence flags are written, and the reader must take them
        // in this order.
        parcel.writeString(currencyType)
        currencyMetadata.writeToParcel(parcel, flags)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoiningFeeItem> = JoiningFeeCreator()
    }
}
