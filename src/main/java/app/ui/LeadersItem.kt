/*
 * Holds one leaderboard entry that Gson deserialises from snake_case keys, and writes itself to a
 * Parcel that LeadersItemCreator reads back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeadersItem(

	@field:SerializedName("rank")
	val rank: Int? = null,

	@field:SerializedName("fname")
	val fname: String? = null,

	@field:SerializedName("score")
	val score: String? = null,

	@field:SerializedName("psubid")
	val psubid: String? = null,

	@field:SerializedName("profile_image")
	val profileImage: String? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("name")
	val name: String? = null
) : Parcelable {

	// Hash and text list rank last, in the same field order as the parcel layout
	override fun hashCode(): Int {
		// Each field is folded in with a multiplier of 31 and a null counts as 0, so an item whose
		// fields are all null hashes to 0.
		var result = fname?.hashCode() ?: 0
		result = result * 31 + (score?.hashCode() ?: 0)
		result = result * 31 + (psubid?.hashCode() ?: 0)
		result = result * 31 + (profileImage?.hashCode() ?: 0)
		result = result * 31 + (userId?.hashCode() ?: 0)
		result = result * 31 + (name?.hashCode() ?: 0)
		result = result * 31 + (rank?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"LeadersItem(fname=$fname, score=$score, psubid=$psubid, profileImage=$profileImage, userId=$userId" +
			", name=$name, rank=$rank)"

	override fun writeToParcel(
		out: Parcel,
		flags: Int
	) {
		out.writeString(fname)
		out.writeString(score)
		out.writeString(psubid)
		out.writeString(profileImage)
		out.writeString(userId)
		out.writeString(name)
		// rank is written as a presence flag: 0 for null, or 1 followed by the value. A null rank
		// takes one int and a present rank takes two, so the creator must read it the same way.
		if (rank == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(rank)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR :
		Parcelable.Creator<LeadersItem> by LeadersItemCreator()
}
