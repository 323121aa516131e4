/*
 * Parcelable wrapper for optional currency metadata. writeToParcel emits a 0 flag for null, or a 1
 * followed by the metadata's own fields, which MarketingCostCreator must read back in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketingCost(

	@field:SerializedName("currency_metadata")
	val currencyMetadata: CurrencyMetadata?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		val currencyMetadata = this.currencyMetadata
		if (currencyMetadata == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			currencyMetadata.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MarketingCost> = MarketingCostCreator()
	}

}
