/*
 * Holds a controller's name and id from JSON and writes them to a Parcel as a string then an int.
 * CREATOR, a ParcelCreator, reads them in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupportedControllerItem(

	@SerializedName("name")
	private val name: String,

	@SerializedName("id")
	private val id: Int
) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeInt(id)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SupportedControllerItem> = ParcelCreator()
	}
}
