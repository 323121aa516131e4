/*
 * Pairs an optional currency type with an optional integer value and writes both into a parcel
 * that CurrentPrizePoolItemCreator rebuilds.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrentPrizePoolItem(
    @SerializedName("currency_type") val currencyType: String?,
    @SerializedName("currency_value") val currencyValue: Int?
    ) :
    Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyType)
        // A lone zero int marks a null value; otherwise writeIntPair gets the flag 1 and the
        // value, so the reader checks the flag before reading a number.
        if (currencyValue == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(out, 1, currencyValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CurrentPrizePoolItem> = CurrentPrizePoolItemCreator()
    }
}
