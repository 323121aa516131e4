/*
 * Rebuilds a ShowcaseContentItem from a Parcel in a fixed field order that must match the order
 * they were written in. Strings are read directly. Nullable ints, objects and lists each come
 * after a presence flag, where 0 means null. A list stores its size after the flag, and each entry
 * has its own flag.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class TournamentCreator2 : Parcelable.Creator<ShowcaseContentItem?> {
	override fun createFromParcel(source: Parcel): ShowcaseContentItem? {
		// A nullable int uses flag 0 for null; otherwise the next int is the value. For example, 1
		// then 12 gives 12.
		val contentLimit = if (source.readInt() == 0) null else source.readInt()
		val name = source.readString()
		val link = source.readString()
		// For example, flag 1, size 3, then entry flags 1, 0, 1 give a GamesItem, a null and a
		// GamesItem.
		val games = if (source.readInt() == 0) null else {
			val gamesSize = source.readInt()
			val gamesList = ArrayList<GamesItem?>(gamesSize)
			for (index in 0 until gamesSize) {
				if (source.readInt() == 0) {
					gamesList.add(null)
				} else {
					gamesList.add(GamesItem.CREATOR.createFromParcel(source))
				}
			}
			gamesList
		}
		val resultId = source.readString()
		val responseType = source.readString()
		val type = source.readString()
		val tournaments = if (source.readInt() == 0) null else {
			val tournamentsSize = source.readInt()
			val tournamentsList = ArrayList<TournamentsItem?>(tournamentsSize)
			for (index in 0 until tournamentsSize) {
				if (source.readInt() == 0) {
					tournamentsList.add(null)
				} else {
					tournamentsList.add(TournamentsItem.CREATOR.createFromParcel(source))
				}
			}
			tournamentsList
		}
		val challengeType = source.readString()
		// A single object uses only the presence flag, with no size, before its own parcel data.
		val challenge = if (source.readInt() == 0) null else Challenge.CREATOR.createFromParcel(source)
		val gameId = if (source.readInt() == 0) null else source.readInt()
		val cardDimensions = if (source.readInt() == 0) null else {
			val dimensionsSize = source.readInt()
			val dimensionsList = ArrayList<SliderItem2?>(dimensionsSize)
			for (index in 0 until dimensionsSize) {
				if (source.readInt() == 0) {
					dimensionsList.add(null)
				} else {
					dimensionsList.add(SliderItem2.CREATOR.createFromParcel(source))
				}
			}
			dimensionsList
		}
		// Several locals fill parameters with other names: resultId becomes viewType, gameId
		// becomes id, and cardDimensions becomes sliderItems.
		return ShowcaseContentItem(
			contentLimit = contentLimit,
			name = name,
			link = link,
			games = games,
			viewType = resultId,
			responseType = responseType,
			type = type,
			tournaments = tournaments,
			challengeType = challengeType,
			challenge = challenge,
			id = gameId,
			sliderItems = cardDimensions
		)
	}

	override fun newArray(size: Int): Array<ShowcaseContentItem?> {
		return arrayOfNulls<ShowcaseContentItem?>(size)
	}
}
