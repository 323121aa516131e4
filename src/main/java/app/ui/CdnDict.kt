/*
 * Parcelable holder for one Gson-mapped cdn_token string; writeToParcel writes only that string,
 * and CdnDictCreator reads it back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CdnDict(

	@SerializedName("cdn_token")
	val cdnToken: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cdnToken)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CdnDict> = CdnDictCreator()
	}
}
