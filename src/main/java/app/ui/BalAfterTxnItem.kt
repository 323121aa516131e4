/*
 * Holds a currency type and amount for Parcel transfer. writeToParcel writes the type string, then
 * a 0 for a null amount, or a 1 followed by the amount.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BalAfterTxnItem(
    @SerializedName("currency_type")
    val currencyType: String?,
    @SerializedName("currency_value")
    val currencyValue: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currencyType)
        if (currencyValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currencyValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BalAfterTxnItemCreator()
    }
}
