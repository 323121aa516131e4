/*
 * Carries a prize pool's currency type, currency metadata and value, which Gson fills from the
 * currency_type, currency_metadata and value JSON keys. It moves between Android components as a
 * Parcelable.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizePool(

	@SerializedName("currency_type")
	val currencyType: String?,

	@SerializedName("currency_metadata")
	val currencyMetadata: CurrencyMetadata?,

	@SerializedName("value")
	val value: Int?
) : Parcelable {
	/**
	 * Reads fields in the exact order writeToParcel writes them, and a flag of 0 yields null
	 * without reading that field. For example, a pool with no metadata and value 50 is read back
	 * from the string, 0, 1, 50.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	// Nullable members are written with a 0/1 presence flag in front of them.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(currencyType)
		if (currencyMetadata == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			currencyMetadata.writeToParcel(parcel, flags)
		}
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(value)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PrizePool> = object : Parcelable.Creator<PrizePool> {
			override fun createFromParcel(parcel: Parcel): PrizePool = PrizePool(parcel)
			override fun newArray(size: Int): Array<PrizePool?> = arrayOfNulls(size)
		}
	}
}
