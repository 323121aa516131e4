/*
 * Rebuilds a TournamentIdResponse from a Parcel by reading its fields in a fixed order, which must
 * match the order they were written in. A zero int before a nullable object or list marks it as
 * null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class GameInfoCreator2 : Parcelable.Creator<TournamentIdResponse?> {
	override fun createFromParcel(source: Parcel): TournamentIdResponse? {
		val prizeDistributionTemplates =
			if (source.readInt() == 0) null else PrizeDistributionTemplates.CREATOR.createFromParcel(
				source
			)
		// List layout: a presence flag, then the size, then each entry with its own flag and, if
		// that flag is set, the item. For example, flag 1, size 2, then entry flags 1 and 0 give
		// one TopperItem and one null.
		val toppers = if (source.readInt() == 0) null else {
			val toppersSize = source.readInt()
			val toppersList = ArrayList<TopperItem?>(toppersSize)
			for (index in 0 until toppersSize) {
				if (source.readInt() == 0) {
					toppersList.add(null)
				} else {
					toppersList.add(TopperItem.CREATOR.createFromParcel(source))
				}
			}
			toppersList
		}
		// This int has no presence flag in front of it, so it is always read as a value.
		val crownPrizePool = source.readInt()
		val winningOfferId = source.readString()
		val arenaName = source.readString()
		val arenaGameId = source.readString()
		val prizeDistributionId = source.readString()
		val tournamentId = source.readString()
		val arenaGameName = source.readString()
		val ordinal = source.readInt()
		// The local names differ from the parameters they fill, so this mapping decides where each
		// value goes. For example, crownPrizePool becomes id and arenaGameName becomes playUrl.
		return TournamentIdResponse(
			prizeDistributionTemplates = prizeDistributionTemplates,
			topper = toppers,
			id = crownPrizePool,
			policyId = winningOfferId,
			gameName = arenaName,
			gameId = arenaGameId,
			hostType = prizeDistributionId,
			title = tournamentId,
			playUrl = arenaGameName,
			orientation = ordinal
		)
	}

	override fun newArray(size: Int): Array<TournamentIdResponse?> {
		return arrayOfNulls<TournamentIdResponse?>(size)
	}
}
