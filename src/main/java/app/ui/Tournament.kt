/*
 * Writes one arena tournament to a parcel in a fixed field order, and MatchInfoCreator, installed
 * as CREATOR, must read the fields back in that same order, since a parcel holds no field names.
 * Nullable numbers, the boolean, the nested prize object and two of the three lists get a presence
 * flag first, so null and a real value stay distinct. Strings are written bare.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelable model filled by Gson via the serialized names. Every field but viewType is nullable.
 * TournamentsItem names the same arena tournament object (typealias in TournamentsItem.kt), so
 * this class also carries the hosted-tournament fields (code, invitation link, creator picture, own result),
 * the crowns and the game type.
 */
data class Tournament(

	@field:SerializedName("how_to_play")
	private val howToPlay: String? = null,

	@field:SerializedName("square_thumbnail")
	val squareThumbnail: String? = null,

	@field:SerializedName("series_end_time")
	private val seriesEndTime: Int? = null,

	@field:SerializedName("description")
	private val description: String? = null,

	@field:SerializedName("enrolled")
	val enrolled: Boolean? = null,

	@field:SerializedName("created_at")
	private val createdAt: Int? = null,

	@field:SerializedName("rules")
	private val rules: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("host_type")
	val hostType: String? = null,

	@field:SerializedName("frequency")
	private val frequency: String? = null,

	@field:SerializedName("prize_distribution_templates")
	val prizeDistributionTemplates: PrizeDistributionTemplates? = null,

	@field:SerializedName("game_name")
	val gameName: String? = null,

	@field:SerializedName("genres")
	private val genres: List<String>? = null,

	@field:SerializedName("portrait_thumbnail")
	val portraitThumbnail: String? = null,

	@field:SerializedName("id")
	private val id: Int? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("game_id")
	val gameId: Int? = null,

	@field:SerializedName("timestamp")
	val timestamp: Int? = null,

	@field:SerializedName("series_schedule_type")
	private val seriesScheduleType: String? = null,

	@field:SerializedName("orientation")
	val orientation: Int? = null,

	@field:SerializedName("schedule_type")
	private val scheduleType: String? = null,

	@field:SerializedName("banner_four_three")
	private val bannerFourThree: String? = null,

	@field:SerializedName("total_winners")
	private val totalWinners: Int? = null,

	@field:SerializedName("play_url")
	val playUrl: String? = null,

	@field:SerializedName("end_time")
	val endTime: Int? = null,

	@field:SerializedName("crown_prize_pool")
	val crownPrizePool: List<CrownPrizePoolItem>? = null,

	@field:SerializedName("created_by")
	private val createdBy: String? = null,

	@field:SerializedName("series_id")
	private val seriesId: String? = null,

	@field:SerializedName("start_time")
	val startTime: Int? = null,

	@field:SerializedName("series_state")
	private val seriesState: String? = null,

	@field:SerializedName("series_start_time")
	private val seriesStartTime: Int? = null,

	@field:SerializedName("landscape_thumbnail")
	val landscapeThumbnail: String? = null,

	@field:SerializedName("current_enrollment")
	val currentEnrollment: Int? = null,

	@field:SerializedName("category_ids")
	private val categoryIds: List<Int>? = null,

	@field:SerializedName("view_type")
	val viewType: Int,

	@field:SerializedName("tournament_code")
	val tournamentCode: String? = null,

	@field:SerializedName("invitation_link")
	val invitationLink: String? = null,

	@field:SerializedName("creator_profile_pic")
	val creatorProfilePic: String? = null,

	@field:SerializedName("self_result")
	val selfResult: SelfResult? = null,

	@field:SerializedName("crowns")
	val crowns: Int? = null,

	@field:SerializedName("game_type")
	val gameType: String? = null

) : Parcelable {

	// Public read access to id, which is declared private.
	fun getTournamentId(): Int? {
		return id
	}

	// The write order below is the parcel layout. Any change here needs the matching change in
	// MatchInfoCreator, or every later read shifts.
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(howToPlay)
		out.writeString(squareThumbnail)
		// A null Int writes only 0. A present one goes to writeIntPair with flag 1, so the reader
		// checks the flag before reading a value.
		if (seriesEndTime == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, seriesEndTime)
		}
		out.writeString(description)
		// enrolled follows the same 0-for-null rule, with ParcelHelper writing the present Boolean
		// alongside flag 1.
		if (enrolled == null) {
			out.writeInt(0)
		} else {
			ParcelHelper.writeNullableBoolean(out, 1, enrolled)
		}
		if (createdAt == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, createdAt)
		}
		out.writeString(rules)
		out.writeString(title)
		out.writeString(hostType)
		out.writeString(frequency)
		// Present templates get flag 1 and then their own fields, written by
		// PrizeDistributionTemplates with the same flags.
		if (prizeDistributionTemplates == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			prizeDistributionTemplates.writeToParcel(out, flags)
		}
		out.writeString(gameName)
		// No flag here, because Parcel.writeStringList records a null list by itself as a length
		// of -1.
		out.writeStringList(genres)
		out.writeString(portraitThumbnail)
		if (id == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, id)
		}
		out.writeString(state)
		if (gameId == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, gameId)
		}
		if (timestamp == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, timestamp)
		}
		out.writeString(seriesScheduleType)
		if (orientation == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, orientation)
		}
		out.writeString(scheduleType)
		out.writeString(bannerFourThree)
		if (totalWinners == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, totalWinners)
		}
		out.writeString(playUrl)
		if (endTime == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, endTime)
		}
		if (crownPrizePool == null) {
			out.writeInt(0)
		} else {
			// writeListHeader is given flag 1 and a copy of the list, and it returns the iterator
			// used below. Each element then gets its own flag: for [a, null] the loop writes 1 and
			// a's fields, then a lone 0.
			val crownIterator = ParcelListWriter.writeListHeader(out, 1, ArrayList(crownPrizePool))
			while (crownIterator.hasNext()) {
				val crownItem = crownIterator.next() as CrownPrizePoolItem?
				if (crownItem == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					crownItem.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(createdBy)
		out.writeString(seriesId)
		if (startTime == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, startTime)
		}
		out.writeString(seriesState)
		if (seriesStartTime == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, seriesStartTime)
		}
		out.writeString(landscapeThumbnail)
		if (currentEnrollment == null) {
			out.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(out, 1, currentEnrollment)
		}
		if (categoryIds == null) {
			out.writeInt(0)
		} else {
			// Same element scheme as the prize pool, with each present id passed to writeIntPair
			// under flag 1. For example, [3, null] gives the pair for 3, then 0.
			val categoryIterator = ParcelListWriter.writeListHeader(out, 1, ArrayList(categoryIds))
			while (categoryIterator.hasNext()) {
				val categoryId = categoryIterator.next() as Int?
				if (categoryId == null) {
					out.writeInt(0)
				} else {
					ParcelUtils.writeIntPair(out, 1, categoryId)
				}
			}
		}
		// viewType is non-null, so it is written last as a bare int with no flag.
		out.writeInt(viewType)
	}

	// 0 means the parcel carries no file descriptors.
	override fun describeContents() = 0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<TournamentsItem?> = MatchInfoCreator()
	}
}
