/*
 * Rebuilds a Tournament from a Parcel by reading each field in the writer's order. Nullable ints,
 * booleans, lists and nested parcelables are preceded by an int flag where 0 means null, while
 * strings are read directly.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class NgParcelCreator : Parcelable.Creator<Tournament> {

	override fun createFromParcel(source: Parcel): Tournament {
		return Tournament(
			id = if (source.readInt() == 0) null else source.readInt(),
			gameId = source.readString(),
			status = source.readString(),
			prizeDistributionTemplates = if (source.readInt() == 0) null else PrizeDistributionTemplates.CREATOR.createFromParcel(source),
			title = source.readString(),
			maxParticipants = if (source.readInt() == 0) null else source.readInt(),
			startTime = source.readString(),
			participantCount = if (source.readInt() == 0) null else source.readInt(),
			bannerImgUrl = source.readString(),
			thumbnailImgUrl = source.readString(),
			description = source.readString(),
			hostFee = if (source.readInt() == 0) null else source.readInt(),
			entranceFee = if (source.readInt() == 0) null else source.readInt(),
			hostId = source.readString(),
			minParticipants = if (source.readInt() == 0) null else source.readInt(),
			prizePool = if (source.readInt() == 0) null else {
				// The list has its own flag, then a size, then a flag and an item for each
				// element. For example, flag 1, size 2, then 1 with an item and then 0 gives
				// [item, null].
				val size = source.readInt()
				ArrayList<CrownPrizePoolItem?>(size).apply {
					for (i in 0 until size) {
						// The size reads in the call to ArrayList only set its capacity, so a size
						// of 0 yields an empty list rather than null.
						this.add(if (source.readInt() == 0) null else CrownPrizePoolItem.CREATOR.createFromParcel(source))
					}
				}
			},
			inviteSlug = source.readString(),
			isPrivate = if (source.readInt() == 0) null else source.readInt() != 0,
			selfResult = if (source.readInt() == 0) null else TournamentSelfResult.CREATOR.createFromParcel(source),
		)
	}

	/**
	 * Returns an all-null array of the requested size for Parcelable array reads.
	 */
	override fun newArray(size: Int): Array<Tournament?> {
		return arrayOfNulls<Tournament?>(size)
	}
}
