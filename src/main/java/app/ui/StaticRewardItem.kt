/*
 * A reward entry mapped by Gson from currency_metadata, value and currency_type, made Parcelable,
 * with its own hashCode and toString. writeToParcel writes currencyType as a string, then the
 * metadata and the value, each behind a 0/1 presence int. StaticRewardItemCreator, exposed as
 * CREATOR, must read them back in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticRewardItem(
    @SerializedName("currency_metadata") val currencyMetadata: CurrencyMetadata?,
    @SerializedName("value") val value : Int?,
    @SerializedName("currency_type") val currencyType :String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaticRewardItem> = StaticRewardItemCreator()
    }

    override fun hashCode(): Int {
        // Folds the fields in the order currencyType, metadata, value, with each null counting as
        // 0. If all three are null the hash is 0.
        var result = currencyType?.hashCode() ?: 0
        result = result * 31 + (currencyMetadata?.hashCode() ?: 0)
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StaticRewardItem(currencyType=" + currencyType + ", currencyMetadata=" + currencyMetadata + ", value=" + value + ")"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(currencyType)
        if (currencyMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currencyMetadata.writeToParcel(parcel, i)
        }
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
}
