/*
 * Carries an optional CurrencyMetadata, read by Gson from the currency_metadata key, as a
 * Parcelable value. Equality and hash code depend on that single field. writeToParcel writes a 0/1
 * presence int and then, only when present, the metadata's own fields. GroupPrizePoolCreator,
 * exposed as CREATOR, has to read that same layout back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GroupPrizePool(@field:SerializedName("currency_metadata") val currencyMetadata: CurrencyMetadata?) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GroupPrizePool) {
            return false
        }
        return currencyMetadata == other.currencyMetadata
    }

    override fun hashCode(): Int {
        // A null metadata hashes to 0, which matches equals treating two null-metadata pools as
        // equal.
        return if (currencyMetadata == null) 0 else currencyMetadata.hashCode()
    }

    override fun toString(): String {
        return "GroupPrizePool(currencyMetadata=" + currencyMetadata + ")"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (currencyMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currencyMetadata.writeToParcel(parcel, i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPrizePool> = GroupPrizePoolCreator()
    }
}
