/*
 * Gson-mapped prize distribution template that can be passed through a Parcel. CREATOR is an
 * ArenaDataCreator, so whatever it reads must follow the write order here: slots, host
 * contributions, joining fees, min participants, state, title, type, rewards, max participants.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeDistributionTemplates(

	@field:SerializedName("slots")
	val slots: String?,

	@field:SerializedName("host_contribution")
	val hostContribution: List<HostContributionItem?>?,

	@field:SerializedName("joining_fee")
	val joiningFee: ArrayList<JoiningFee>?,

	@field:SerializedName("min_participants")
	val minParticipants: Int?,

	@field:SerializedName("state")
	val state: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("type")
	val type: String?,

	@field:SerializedName("rewards")
	val rewards: List<RewardsItem?>?,

	@field:SerializedName("max_participants")
	val maxParticipants: Int?
	): Parcelable {
	companion object {
		@JvmField

		val CREATOR =ArenaDataCreator()
	}

	override fun describeContents(): Int {
		return 0
	}

	// Every nullable value and list element is preceded by a 0/1 presence flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			// Strings go through writeString, which encodes null itself, with no separate flag.
			writeString(slots)
			if (hostContribution == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The size follows the presence flag; e.g. [a, null] writes 1, 2, 1, a's fields,
				// 0.
				writeInt(hostContribution.size)
				for (item in hostContribution) {
					if (item == null) {
						writeInt(0)
					} else {
						writeInt(1)
						item.writeToParcel(this, flags)
					}
				}
			}
			if (joiningFee == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(joiningFee.size)
				for (item in joiningFee) {
					// Joining fee elements are written directly, with no per-element flag.
					item.writeToParcel(this, flags)
				}
			}
			if (minParticipants == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The value is written only after flag 1, so a null and a present value take
				// different numbers of ints.
				writeInt(minParticipants)
			}
			writeString(state)
			writeString(title)
			writeString(type)
			if (rewards == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(rewards.size)
				for (item in rewards) {
					if (item == null) {
						writeInt(0)
					} else {
						writeInt(1)
						item.writeToParcel(this, flags)
					}
				}
			}
			if (maxParticipants == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(maxParticipants)
			}
		}
	}
}
