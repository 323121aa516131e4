/*
 * Holds a transaction amount and its currency type, parsed by Gson and parcelled for
 * TxnAmountItemCreator to rebuild in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Transaction amount with its currency type.
 */
data class TxnAmountItem(
    @SerializedName("currency_type") private val currencyType: String?,
    @SerializedName("currency_value") private val currencyValue: Int?
) : Parcelable {
    fun getCurrencyValue(): Int? {
        return this.currencyValue;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written as a string first, whether or not it is null.
        dest.writeString(currencyType)
        // A null value is written as a single 0. Otherwise writeIntPair gets flag 1 with the
        // value, which the creator must read in that order.
        when {
            currencyValue == null -> dest.writeInt(0)
            else -> ParcelUtils.writeIntPair(dest, 1, currencyValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TxnAmountItem> = TxnAmountItemCreator()
    }
}
