/*
 * Gson-mapped contribution entry with three nullable fields that writes itself into a Parcel and
 * is read back through HostContributionItemCreator. The parcel order is currencyType, then a
 * presence flag and metadata, then a presence flag and value, and a reader must follow that same
 * order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HostContributionItem(
    @SerializedName("currency_metadata") private val currencyMetadata: CurrencyMetadata?,
    @SerializedName("value") private val value: Int?,
    @SerializedName("currency_type") private val currencyType: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        var result = currencyType?.hashCode() ?: 0
        result = result * 31 + (currencyMetadata?.hashCode() ?: 0)
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HostContributionItem(currencyType=$currencyType, currencyMetadata=$currencyMetadata, value=$value)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyType)
        if (currencyMetadata != null) {
            parcel.writeInt(1)
            currencyMetadata.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A null value writes only the 0 flag; a present value writes 1 then the number, so 5
        // becomes 1, 5.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostContributionItem> = HostContributionItemCreator()
    }
}
