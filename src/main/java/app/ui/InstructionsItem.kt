/*
 * Holds one instruction entry of three nullable strings parsed by Gson and carries it across a
 * Parcel. The writer and the CREATOR use the same order: image, description, title.
 * Parcel.writeString accepts null and readString returns it, so no presence flags are needed.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstructionsItem(

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("title")
	val title: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(description)
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InstructionsItem> {
		override fun createFromParcel(parcel: Parcel): InstructionsItem {
			return InstructionsItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<InstructionsItem?> {
			return arrayOfNulls(size)
		}
	}
}
