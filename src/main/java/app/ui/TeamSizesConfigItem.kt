/*
 * Holds one team-size setting that Gson parses from JSON and Android passes through parcels;
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamSizesConfigItem(

	@field:SerializedName("max_substitutes")
	private val maxSubstitutes: Int?,

	@field:SerializedName("team_size")
	private val teamSize: Int?,

	@field:SerializedName("format")
	private val format: String?
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Nullable ints are written as a presence flag followed by the value
		if (maxSubstitutes == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(maxSubstitutes)
		}
		if (teamSize == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(teamSize)
		}
		out.writeString(format)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TeamSizesConfigItem> {
		override fun createFromParcel(parcel: Parcel): TeamSizesConfigItem {
			// Reads fields in write order, taking a flag and then a value only when the flag is
			// nonzero; for example, 1, 5, 0, "solo" gives maxSubstitutes 5, teamSize null and
			// format "solo".
			return TeamSizesConfigItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<TeamSizesConfigItem?> {
			return arrayOfNulls(size)
		}
	}
}
