/*
 * Holds a frequency setting decoded by Gson from JSON and writes it to an Android Parcel in
 * declaration order. CREATOR is a FrequencyCreator, which has to read the fields back in this same
 * order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Frequency(

	@SerializedName("interval_custom_end_time")
	private val intervalCustomEndTime: String?,

	@SerializedName("frequency_per_interval")
	val frequencyPerInterval: Int?,

	@SerializedName("interval_custom_start_time")
	private val intervalCustomStartTime: String?,

	@SerializedName("interval_type")
	private val intervalType: String?

) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(intervalCustomEndTime)
		// A null count is written as the flag 0 alone, and a count of 3 as 1 followed by 3.
		if (frequencyPerInterval == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(frequencyPerInterval)
		}
		parcel.writeString(intervalCustomStartTime)
		parcel.writeString(intervalType)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Frequency?> = FrequencyCreator()
	}
}
