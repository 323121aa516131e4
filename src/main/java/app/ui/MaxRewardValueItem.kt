/*
 * Gson-mapped reward entry that is also Parcelable.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaxRewardValueItem(
    @SerializedName("currency_type")
    val currencyType: String?,
    @SerializedName("currency_value")
    val currencyValue: Int?
):
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable integer is written as a presence flag (0 for null, 1 for present), followed by
     * the value only when present. CREATOR must read the fields in this same order: string, flag,
     * then optional integer.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyType)
        if (currencyValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currencyValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxRewardValueItem> = MaxRewardValueItemCreator()
    }
}
