/*
 * A parcelable Gson model that pairs a currency type with a nullable integer value and compares by
 * value. writeToParcel writes the type string, then either a lone 0 for a null value or marker 1
 * with the value through ParcelIntWriter.writeIntPair. CREATOR has to read that same layout back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CurrentBalanceItem (
    @SerializedName("currency_type")
    private val currencyType: String?,
    @SerializedName("currency_value")
    private val currencyValue: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentBalanceItem> = CurrentBalanceItemCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CurrentBalanceItem) {
            return false
        }
        if (currencyType != other.currencyType) {
            return false
        }
        if (currencyValue != other.currencyValue) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0. Example: type hash h and value 7 give h*31 + 7.
        val result = (currencyType?.hashCode() ?: 0) * 31
        return result + (currencyValue?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CurrentBalanceItem(currencyType=$currencyType, currencyValue=$currencyValue)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyType)
        if (currencyValue == null) {
            // A lone 0 marks null, so a reader must check the marker before reading a value.
            out.writeInt(0)
        } else {
            ParcelIntWriter.writeIntPair(out, 1, currencyValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
