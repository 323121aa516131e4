package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardItem(
	@SerializedName("currency_type")
	val currencyType: String?,

	@SerializedName("currency_value")
	val currencyValue: Int?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the properties in declaration order; the nullable int has a
     * leading presence int (1 = present + payload, 0 = absent).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.currencyType)
        // For example, currencyValue 50 writes 1 then 50, while null writes only 0.
        if (this.currencyValue == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(this.currencyValue) }
    }

    /**
     * RewardItemCreator must read the string first, then the flag, then the int if the flag is 1.
     */
    companion object CREATOR : Parcelable.Creator<RewardItem> by RewardItemCreator()
}
