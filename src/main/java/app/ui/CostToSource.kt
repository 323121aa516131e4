/*
 * Parses optional currency metadata from JSON and parcels it, with PrizeWrapperCreator serving as
 * the Parcelable creator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CostToSource(

	@field:SerializedName("currency_metadata")
	private val currencyMetadata: CurrencyMetadata? = null

) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		// A 0 or 1 flag ahead of the optional metadata marks whether its fields follow.
		if (currencyMetadata == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			currencyMetadata.writeToParcel(out, flags)
		}
	}

	override fun describeContents() = 0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<CostToSource> = PrizeWrapperCreator()
	}
}
