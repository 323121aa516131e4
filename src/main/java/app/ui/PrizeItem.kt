/*
 * Represents a prize with a nullable currency type, metadata and integer value, with Parcelable
 * support and its own hashCode and toString. The parcel layout puts currencyType first even though
 * it is the last constructor parameter. createFromParcel reads in that same layout, then passes
 * the values in constructor order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeItem(

	@field:SerializedName("currency_metadata")
	val currencyMetadata: CurrencyMetadata?,

	@field:SerializedName("value")
	val value: Int?,

	@field:SerializedName("currency_type")
	val currencyType: String?
) : Parcelable {

	override fun hashCode(): Int {
		// Combines the fields in the order currencyType, metadata, value, with multiplier 31. For
		// a null type, null metadata and value 5, the result is (0*31+0)*31+5 = 5.
		var result = currencyType?.hashCode() ?: 0
		result = result * 31 + (currencyMetadata?.hashCode() ?: 0)
		return result * 31 + (value?.hashCode() ?: 0)
	}

	override fun toString(): String {
		return "PrizeItem(currencyType=$currencyType, currencyMetadata=$currencyMetadata, value=$value)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(currencyType)
		// A leading 0/1 flag marks whether each nullable field follows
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

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PrizeItem> {
		override fun createFromParcel(parcel: Parcel): PrizeItem {
			val currencyType = parcel.readString()
			val currencyMetadata = if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel)
			val value = if (parcel.readInt() == 0) null else parcel.readInt()
			return PrizeItem(currencyMetadata, value, currencyType)
		}

		override fun newArray(size: Int): Array<PrizeItem?> {
			return arrayOfNulls(size)
		}
	}
}
