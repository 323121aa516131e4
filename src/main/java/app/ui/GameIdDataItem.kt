/*
 * Carries a value and sample string pair decoded by Gson, and writes both strings to a Parcel in
 * the order GameIdDataItemCreator reads them.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameIdDataItem(

	@SerializedName("value")
	private val value: String?,

	@SerializedName("sample")
	private val sample: String?

) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
		parcel.writeString(sample)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GameIdDataItem?> = GameIdDataItemCreator()
	}
}
