package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Nullable JSON model that is also Parcelable. Each nullable number, boolean or nested object is
 * written as a presence int, 0 for null or 1 followed by the value, so null survives the round
 * trip.
 */
data class Tournament(

	@SerializedName("current_enrollment") val currentEnrollment: Int?,

	@SerializedName("host_type") val hostType: String?,

	@SerializedName("title") val title: String?,

	@SerializedName("prize_distribution_templates") val prizeDistributionTemplates: PrizeDistributionTemplates?,

	@SerializedName("game_name") val gameName: String?,

	@SerializedName("id") val tournamentId: Int?,

	@SerializedName("state") val state: String?,

	@SerializedName("game_id") val gameId: Int?,

	@SerializedName("tournament_code") val tournamentCode: String?,

	@SerializedName("invitation_link") val invitationLink: String?,

	@SerializedName("creator_profile_pic") val creatorProfilePic: String?,

	@SerializedName("timestamp") val timestamp: Int?,

	@SerializedName("orientation") val orientation: Int?,

	@SerializedName("play_url") val playUrl: String?,

	@SerializedName("end_time") val endTime: Int?,

	@SerializedName("crown_prize_pool") val crownPrizePool: List<CrownPrizePoolItem?>?,

	@SerializedName("landscape_thumbnail") val landscapeThumbnail: String?,

	@SerializedName("enrolled") val enrolled: Boolean?,

	@SerializedName("self_result") val selfResult: SelfResult?
) : Parcelable {
	/**
	 * The field order here must match createFromParcel exactly, since a Parcel has no field names.
	 * Inserting, removing or reordering one write shifts every read that follows it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Example: currentEnrollment = 12 writes 1 then 12, and null writes only 0.
		if (currentEnrollment == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(currentEnrollment)
		}
		// Strings need no presence flag because writeString and readString already carry null.
		parcel.writeString(hostType)
		parcel.writeString(title)
		if (prizeDistributionTemplates == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			prizeDistributionTemplates.writeToParcel(parcel, flags)
		}
		parcel.writeString(gameName)
		if (tournamentId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(tournamentId)
		}
		parcel.writeString(state)
		if (gameId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(gameId)
		}
		parcel.writeString(tournamentCode)
		parcel.writeString(invitationLink)
		parcel.writeString(creatorProfilePic)
		if (timestamp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(timestamp)
		}
		if (orientation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orientation)
		}
		parcel.writeString(playUrl)
		if (endTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(endTime)
		}
		// The list is written as a flag, then its size, then a flag per element. Null elements
		// inside the list keep their positions.
		if (crownPrizePool == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(crownPrizePool.size)
			crownPrizePool.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(landscapeThumbnail)
		// The Boolean is stored as an int: true writes 1,1, false writes 1,0, and null writes 0.
		if (enrolled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (enrolled) 1 else 0)
		}
		if (selfResult == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			selfResult.writeToParcel(parcel, flags)
		}
	}

	/**
	 * 0 means none of these fields is a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return "TournamentsResponseItem(currentEnrollment=$currentEnrollment, hostType=$hostType, title=$title" +
				", prizeDistributionTemplates=$prizeDistributionTemplates, gameName=$gameName, id=$tournamentId" +
				", state=$state, gameId=$gameId, tournamentCode=$tournamentCode, invitationLink=$invitationLink" +
				", creatorProfilePic=$creatorProfilePic, timestamp=$timestamp, orientation=$orientation" +
				", playUrl=$playUrl, endTime=$endTime, crownPrizePool=$crownPrizePool" +
				", landscapeThumbnail=$landscapeThumbnail, enrolled=$enrolled, selfResult=$selfResult)"
	}

	companion object CREATOR : Parcelable.Creator<Tournament> {
		/**
		 * Reads run in constructor argument order, which is the same order writeToParcel used.
		 * Each `readInt() == 0` consumes the presence flag before the value, so the flag read must
		 * stay first.
		 */
		override fun createFromParcel(creator: Parcel): Tournament {
			return Tournament(
				if (creator.readInt() == 0) null else creator.readInt(),
				creator.readString(),
				creator.readString(),
				if (creator.readInt() == 0) null else PrizeDistributionTemplates.CREATOR.createFromParcel(
					creator
				),
				creator.readString(),
				if (creator.readInt() == 0) null else creator.readInt(),
				creator.readString(),
				if (creator.readInt() == 0) null else creator.readInt(),
				creator.readString(),
				creator.readString(),
				creator.readString(),
				if (creator.readInt() == 0) null else creator.readInt(),
				if (creator.readInt() == 0) null else creator.readInt(),
				creator.readString(),
				if (creator.readInt() == 0) null else creator.readInt(),
				if (creator.readInt() == 0) null else {
					// Size is read only when the list flag was 1, matching the writer.
					val size = creator.readInt()
					// Presized to the stored count; with a size of 0 this yields an empty list,
					// not null.
					val items = ArrayList<CrownPrizePoolItem?>(size)
					repeat(size) {
						items.add(
							if (creator.readInt() == 0) {
								null
							} else {
								CrownPrizePoolItem.CREATOR.createFromParcel(creator)
							}
						)
					}
					items
				},
				creator.readString(),
				if (creator.readInt() == 0) null else creator.readInt() == 1,
				if (creator.readInt() == 0) null else parcelableCreator<SelfResult>().createFromParcel(
					creator
				),
			)
		}

		override fun newArray(size: Int): Array<Tournament?> {
			return arrayOfNulls(size)
		}
	}
}
