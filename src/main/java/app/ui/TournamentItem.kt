/*
 * Holds one tournament record whose properties are filled from JSON under the keys given in each
 * @SerializedName, and flattens it into an Android Parcel. writeToParcel writes each constructor
 * property in declaration order. Nested records such as StagesItem, CelebGratification and
 * TotalPrizePoolItem write themselves into the same parcel at their position. CREATOR is the
 * reverse path, and whatever it uses must read values back in exactly this order and encoding,
 * because a Parcel has no field names and one skipped or extra read shifts every value after it.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A data class, so equals, hashCode and copy cover every constructor property. showGameName is the
 * only var, and changing it changes hashCode, so an instance should not be changed while it is a
 * key in a hash-based set or map. Any property added here must also be added to writeToParcel, to
 * toString (which is overridden by hand) and to the reading side, at the same position.
 */
data class TournamentItem(
	@SerializedName("template") val template: String?,
	@SerializedName("no_of_members_per_team") val noOfMembersPerTeam: Int?,
	@SerializedName("description") val description: String?,
	@SerializedName("created_at") val createdAt: Int?,
	@SerializedName("title") val title: String?,
	@SerializedName("game_name") val gameName: String?,
	@SerializedName("show_game_name") var showGameName: String?,
	@SerializedName("attributes_group_ids") val attributesGroupIds: List<String?>?,
	@SerializedName("no_of_tournaments") val noOfTournaments: List<Int?>?,
	@SerializedName("prize_pool") val prizePool: String,
	@SerializedName("share_enabled") val shareEnabled: Boolean?,
	@SerializedName("total_winners") val totalWinners: String?,
	@SerializedName("progression_method") val progressionMethod: String?,
	@SerializedName("end_time") val endTime: Int,
	@SerializedName("countdown") val countdown: Boolean?,
	@SerializedName("series_id") val seriesId: String?,
	@SerializedName("group_registration") val groupRegistration: Boolean?,
	@SerializedName("start_time") val startTime: Int,
	@SerializedName("series_state") val seriesState: String?,
	@SerializedName("entity_type") val entityType: String?,
	@SerializedName("bracketing") val bracketing: String?,
	@SerializedName("stages") val stages: List<StagesItem?>?,
	@SerializedName("information") val information: String?,
	@SerializedName("poster") val poster: String?,
	@SerializedName("no_of_stages") val noOfStages: Int?,
	@SerializedName("frontend_visibility") val frontendVisibility: Boolean?,
	@SerializedName("featured") val featured: Boolean?,
	@SerializedName("celeb_gratification") val celebGratification: CelebGratification?,
	@SerializedName("cost_to_source") val costToSource: CostToSource?,
	@SerializedName("mobile_banner") val mobileBanner: String?,
	@SerializedName("max_teams") val maxTeams: Int?,
	@SerializedName("game_license_fee") val gameLicenseFee: GameLicenseFee?,
	@SerializedName("display_registration_end_time") val displayRegistrationEndTime: Int,
	@SerializedName("password_protected") val passwordProtected: Boolean?,
	@SerializedName("rank") val rank: Int?,
	@SerializedName("banner_image") val bannerImage: String?,
	@SerializedName("cover_image") val coverImage: String?,
	@SerializedName("current_enroll_count") val currentEnrollCount: Int?,
	@SerializedName("operational_cost") val operationalCost: OperationalCost?,
	@SerializedName("total_prize_pool") val totalPrizePool: ArrayList<TotalPrizePoolItem?>?,
	@SerializedName("registration_start_time") val registrationStartTime: Int,
	@SerializedName("total_players_won") val totalPlayersWon: Int?,
	@SerializedName("created_by") val createdBy: String?,
	@SerializedName("stop_count") val stopCount: Int?,
	@SerializedName("show_enroll_count") val showEnrollCount: Boolean,
	@SerializedName("name") val tournamentName: String?,
	@SerializedName("winners_details") val winnersDetails: WinnersDetails?,
	@SerializedName("is_crown_based_tournament") val isCrownBasedTournament: Boolean?,
	@SerializedName("poster_image") val posterImage: String?,
	@SerializedName("venue") val venue: String?,
	@SerializedName("members_per_team") val membersPerTeam: Int?,
	@SerializedName("private") val isPrivate: Boolean?,
	@SerializedName("custom_kfactor") val customKfactor: Int?,
	@SerializedName("registration_end_time") val registrationEndTime: Int,
	@SerializedName("show_wait_list_count") val showWaitListCount: Boolean?,
	@SerializedName("no_of_qualifiers") val noOfQualifiers: Int?,
	@SerializedName("mobile_cover") val mobileCover: String?,
	@SerializedName("total_teams_won") val totalTeamsWon: Int?,
	@SerializedName("g_prize_pool") val gPrizePool: GPrizePool?,
	@SerializedName("tournament_id") val tournamentId: Int?,
	@SerializedName("display_start_time") val displayStartTime: Int,
	@SerializedName("display_registration_start_time") val displayRegistrationStartTime: Int,
	@SerializedName("incentives") val incentives: Incentives?,
	@SerializedName("tournament_state") val tournamentState: String?,
	@SerializedName("show_registration_time") val showRegistrationTime: Boolean?,
	@SerializedName("summary_text") val summaryText: String?,
	@SerializedName("enrolled") val enrolled: Boolean,
	@SerializedName("hide_detailed_score") val hideDetailedScore: Boolean?,
	@SerializedName("review_disabled") val reviewDisabled: Boolean?,
	@SerializedName("group_prize_pool") val groupPrizePool: GroupPrizePool?,
	@SerializedName("teams_per_group") val teamsPerGroup: Int?,
	@SerializedName("thumbnail_image") val thumbnailImage: String?,
	@SerializedName("corousals") val corousals: Any?,
	@SerializedName("display_end_time") val displayEndTime: Int,
	@SerializedName("organizer") val organizer: String?,
	@SerializedName("ranking_enabled") val rankingEnabled: Boolean?,
	@SerializedName("online") val online: Boolean?,
	@SerializedName("marketing_cost") val marketingCost: MarketingCost?,
	@SerializedName("own_team_id") val ownTeamId: Int?,
	@SerializedName("io_number") val ioNumber: String?,
	@SerializedName("ranking_processed") val rankingProcessed: Boolean?
) : Parcelable {

	// Nullable values are written behind a 0/1 presence flag; lists also carry their size.
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Strings carry no presence flag because Parcel.writeString encodes null itself, so the
		// reader takes them back with a single readString.
		out.writeString(template)
		// For example, noOfMembersPerTeam = 4 writes the ints 1 and 4, while null writes only 0.
		// The reader must check the flag before reading a second int.
		if (noOfMembersPerTeam == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(noOfMembersPerTeam)
		}
		out.writeString(description)
		if (createdAt == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(createdAt)
		}
		out.writeString(title)
		out.writeString(gameName)
		out.writeString(showGameName)
		// Unlike the other lists, this one gets no hand-written flag or size, because
		// Parcel.writeStringList writes the length itself and marks a null list on its own. Its
		// null elements are kept as nulls.
		out.writeStringList(attributesGroupIds)
		// Each element gets its own presence flag after the list size. For example, [3, null] is
		// written as 1 (list present), 2 (size), 1, 3 (first element), 0 (second element null). An
		// empty list writes 1, 0.
		if (noOfTournaments == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(noOfTournaments.size)
			for (item in noOfTournaments) {
				if (item == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					out.writeInt(item)
				}
			}
		}
		// prizePool is a non-null String, but it still goes through writeString, so the parcel
		// format is the same as for the nullable strings around it.
		out.writeString(prizePool)
		// Nullable booleans take two ints: the presence flag, then 1 for true or 0 for false. For
		// example, false writes 1, 0, true writes 1, 1, and null writes just 0.
		if (shareEnabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (shareEnabled) 1 else 0)
		}
		out.writeString(totalWinners)
		out.writeString(progressionMethod)
		// Non-null Int properties (endTime, startTime and the registration and display times) are
		// written bare, with no flag. The reader must not expect one at these positions.
		out.writeInt(endTime)
		if (countdown == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (countdown) 1 else 0)
		}
		out.writeString(seriesId)
		if (groupRegistration == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (groupRegistration) 1 else 0)
		}
		out.writeInt(startTime)
		out.writeString(seriesState)
		out.writeString(entityType)
		out.writeString(bracketing)
		// Stages are written inline by each element's own writeToParcel, not through
		// writeParcelable, so no class name goes into the parcel. The reading side has to know
		// that a StagesItem sits at this position and read it with the matching creator.
		if (stages == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(stages.size)
			for (stage in stages) {
				if (stage == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					stage.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(information)
		out.writeString(poster)
		if (noOfStages == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(noOfStages)
		}
		if (frontendVisibility == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (frontendVisibility) 1 else 0)
		}
		if (featured == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (featured) 1 else 0)
		}
		// Nested objects follow the same pattern: a flag, then the object's own fields written in
		// place by its writeToParcel with the same flags value. The reader must check the flag
		// before handing the parcel to that type's creator.
		if (celebGratification == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			celebGratification.writeToParcel(out, flags)
		}
		if (costToSource == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			costToSource.writeToParcel(out, flags)
		}
		out.writeString(mobileBanner)
		if (maxTeams == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(maxTeams)
		}
		if (gameLicenseFee == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			gameLicenseFee.writeToParcel(out, flags)
		}
		out.writeInt(displayRegistrationEndTime)
		if (passwordProtected == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (passwordProtected) 1 else 0)
		}
		if (rank == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(rank)
		}
		out.writeString(bannerImage)
		out.writeString(coverImage)
		if (currentEnrollCount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(currentEnrollCount)
		}
		if (operationalCost == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			operationalCost.writeToParcel(out, flags)
		}
		// The prize list uses the same layout as stages: a flag, the size, then a per-element flag
		// before each item that is present.
		if (totalPrizePool == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(totalPrizePool.size)
			for (prize in totalPrizePool) {
				if (prize == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					prize.writeToParcel(out, flags)
				}
			}
		}
		out.writeInt(registrationStartTime)
		if (totalPlayersWon == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(totalPlayersWon)
		}
		out.writeString(createdBy)
		if (stopCount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(stopCount)
		}
		// Non-null Booleans such as showEnrollCount take a single int, 1 or 0, with no presence
		// flag in front.
		out.writeInt(if (showEnrollCount) 1 else 0)
		out.writeString(tournamentName)
		if (winnersDetails == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			winnersDetails.writeToParcel(out, flags)
		}
		if (isCrownBasedTournament == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isCrownBasedTournament) 1 else 0)
		}
		out.writeString(posterImage)
		out.writeString(venue)
		if (membersPerTeam == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(membersPerTeam)
		}
		if (isPrivate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isPrivate) 1 else 0)
		}
		if (customKfactor == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(customKfactor)
		}
		out.writeInt(registrationEndTime)
		if (showWaitListCount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (showWaitListCount) 1 else 0)
		}
		if (noOfQualifiers == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(noOfQualifiers)
		}
		out.writeString(mobileCover)
		if (totalTeamsWon == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(totalTeamsWon)
		}
		if (gPrizePool == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			gPrizePool.writeToParcel(out, flags)
		}
		if (tournamentId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(tournamentId)
		}
		out.writeInt(displayStartTime)
		out.writeInt(displayRegistrationStartTime)
		if (incentives == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			incentives.writeToParcel(out, flags)
		}
		out.writeString(tournamentState)
		if (showRegistrationTime == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (showRegistrationTime) 1 else 0)
		}
		out.writeString(summaryText)
		// enrolled is non-null, so like showEnrollCount it is one bare 1 or 0 int.
		out.writeInt(if (enrolled) 1 else 0)
		if (hideDetailedScore == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (hideDetailedScore) 1 else 0)
		}
		if (reviewDisabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (reviewDisabled) 1 else 0)
		}
		if (groupPrizePool == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			groupPrizePool.writeToParcel(out, flags)
		}
		if (teamsPerGroup == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(teamsPerGroup)
		}
		out.writeString(thumbnailImage)
		// corousals is typed Any?, so writeValue writes a type tag before the value, and null is
		// handled by that tag. It throws at runtime if the value is of a type Parcel cannot
		// marshal.
		out.writeValue(corousals)
		out.writeInt(displayEndTime)
		out.writeString(organizer)
		if (rankingEnabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (rankingEnabled) 1 else 0)
		}
		if (online == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (online) 1 else 0)
		}
		if (marketingCost == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			marketingCost.writeToParcel(out, flags)
		}
		if (ownTeamId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(ownTeamId)
		}
		out.writeString(ioNumber)
		// rankingProcessed is the last value written. A reader that finishes before reading it, or
		// reads past it, is out of step with this layout.
		if (rankingProcessed == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (rankingProcessed) 1 else 0)
		}
	}

	// Replaces the generated data-class toString. The output starts with the label
	// TournamentESportsResponseItem, shows tournamentName under the key name and isPrivate under
	// jsonMemberPrivate, so searches through logs need those labels. Nested objects and lists
	// print through their own toString.
	override fun toString(): String =
		"TournamentESportsResponseItem(template=$template, noOfMembersPerTeam=$noOfMembersPerTeam" +
			", description=$description, createdAt=$createdAt, title=$title, gameName=$gameName" +
			", showGameName=$showGameName, attributesGroupIds=$attributesGroupIds" +
			", noOfTournaments=$noOfTournaments, prizePool=$prizePool, shareEnabled=$shareEnabled" +
			", totalWinners=$totalWinners, progressionMethod=$progressionMethod, endTime=$endTime" +
			", countdown=$countdown, seriesId=$seriesId, groupRegistration=$groupRegistration" +
			", startTime=$startTime, seriesState=$seriesState, entityType=$entityType" +
			", bracketing=$bracketing, stages=$stages, information=$information, poster=$poster" +
			", noOfStages=$noOfStages, frontendVisibility=$frontendVisibility, featured=$featured" +
			", celebGratification=$celebGratification, costToSource=$costToSource" +
			", mobileBanner=$mobileBanner, maxTeams=$maxTeams, gameLicenseFee=$gameLicenseFee" +
			", displayRegistrationEndTime=$displayRegistrationEndTime, passwordProtected=$passwordProtected" +
			", rank=$rank, bannerImage=$bannerImage, coverImage=$coverImage" +
			", currentEnrollCount=$currentEnrollCount, operationalCost=$operationalCost" +
			", totalPrizePool=$totalPrizePool, registrationStartTime=$registrationStartTime" +
			", totalPlayersWon=$totalPlayersWon, createdBy=$createdBy, stopCount=$stopCount" +
			", showEnrollCount=$showEnrollCount, name=$tournamentName, winnersDetails=$winnersDetails" +
			", isCrownBasedTournament=$isCrownBasedTournament, posterImage=$posterImage, venue=$venue" +
			", membersPerTeam=$membersPerTeam, jsonMemberPrivate=$isPrivate, customKfactor=$customKfactor" +
			", registrationEndTime=$registrationEndTime, showWaitListCount=$showWaitListCount" +
			", noOfQualifiers=$noOfQualifiers, mobileCover=$mobileCover, totalTeamsWon=$totalTeamsWon" +
			", gPrizePool=$gPrizePool, tournamentId=$tournamentId, displayStartTime=$displayStartTime" +
			", displayRegistrationStartTime=$displayRegistrationStartTime, incentives=$incentives" +
			", tournamentState=$tournamentState, showRegistrationTime=$showRegistrationTime" +
			", summaryText=$summaryText, enrolled=$enrolled, hideDetailedScore=$hideDetailedScore" +
			", reviewDisabled=$reviewDisabled, groupPrizePool=$groupPrizePool, teamsPerGroup=$teamsPerGroup" +
			", thumbnailImage=$thumbnailImage, corousals=$corousals, displayEndTime=$displayEndTime" +
			", organizer=$organizer, rankingEnabled=$rankingEnabled, online=$online" +
			", marketingCost=$marketingCost, ownTeamId=$ownTeamId, ioNumber=$ioNumber" +
			", rankingProcessed=$rankingProcessed)"

	// Returns 0, declaring that the flattened form holds no special contents such as file
	// descriptors.
	override fun describeContents() = 0

	// The Android framework looks up a static field named CREATOR to rebuild instances. @JvmField
	// exposes it as a plain static field on TournamentItem instead of a getter on the companion
	// object. Whatever GameDataCreator2 does, it has to consume values in the order and encoding
	// that writeToParcel produces.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TournamentItem> = GameDataCreator2()
	}
}
