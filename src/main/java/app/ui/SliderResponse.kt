/*
 * Holds one slider section parsed by Gson and writes it into a Parcel field by field, with
 * ResponseItemCreator as the matching reader.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SliderResponse(
	@field:SerializedName("SliderResponse")
	val sliderResponse: List<SliderResponseItem>,

	@field:SerializedName("game_count")
	val gameCount: Int,

	@field:SerializedName("image")
	val image: String,

	@field:SerializedName("subtitle")
	val subTitle: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("activate")
	val activate: Boolean,

	@field:SerializedName("description")
	val description: String,

	@field:SerializedName("view_type")
	var viewType: Int?,

	@field:SerializedName("created_at")
	val createdAt: String,

	@field:SerializedName("id")
	val id: Int
	):Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
	// The list gets no null flag, only its size followed by each item's own write, so two items
	// write 2 and then both items.
	writeInt(sliderResponse.size)
	sliderResponse.forEach{it.writeToParcel(this, flags)}
	writeInt(gameCount)
	writeString(image)
	writeString(subTitle)
	writeString(name)
	writeInt((if(activate) 1 else 0))
	writeString(description)
	val type = viewType
	// viewType is the only nullable field here. Null writes a single 0; otherwise
	// ParcelUtils.writeIntPair gets 1 and the value, so a reader must check the first int before
	// reading a value.
	if (type == null) writeInt(0) else ParcelUtils.writeIntPair(this, 1, type)
	writeString(createdAt)
	writeInt(id)}

	/**
	 * Compares all ten properties in declaration order and returns at the first difference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SliderResponse) return false

		if (sliderResponse != other.sliderResponse) return false
		if (gameCount != other.gameCount) return false
		if (image != other.image) return false
		if (subTitle != other.subTitle) return false
		if (name != other.name) return false
		if (activate != other.activate) return false
		if (description != other.description) return false
		if (viewType != other.viewType) return false
		if (createdAt != other.createdAt) return false
		if (id != other.id) return false

		return true
	}

	override fun hashCode(): Int {
		var result = sliderResponse.hashCode()
		result = 31 * result + gameCount
		result = 31 * result + image.hashCode()
		result = 31 * result + subTitle.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + activate.hashCode()
		result = 31 * result + description.hashCode()
		// A null viewType adds 0 before the next multiply by 31.
		result = 31 * result + (viewType?.hashCode() ?: 0)
		result = 31 * result + createdAt.hashCode()
		result = 31 * result + id
		return result
	}

	companion object {
		/**
		 * Must read the fields in the same order that writeToParcel writes them.
		 */
		@JvmField val CREATOR: Parcelable.Creator<SliderResponse?> = ResponseItemCreator()
}
}
