/*
 * Gson model for one prize pool entry that is also Parcelable, so the field order written here has
 * to match what PrizePoolItemCreator reads.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizePoolItem(
    @SerializedName("currency_type") private val currencyType: String?,
    @SerializedName("currency_value") val currencyValue: Int?
) : Parcelable {
    @JvmName("currencyValueOf")
    fun getCurrencyValue(): Int? = currencyValue

    override fun toString(): String =
        "MaxPrizePoolItem(currencyType=$currencyType, currencyValue=$currencyValue)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyType)
        val value = currencyValue
        // A nullable Int is written as a presence flag followed by the value only when present: 50
        // becomes 1, 50, and null becomes just 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizePoolItem> = PrizePoolItemCreator()
    }
}
