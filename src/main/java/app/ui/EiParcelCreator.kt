/*
 * Rebuilds ArenaChallengeEntry from a Parcel, reading the fields in the order the writer stored
 * them. Each nullable non-string field is preceded by an int flag, where 0 means null with no
 * payload and any other value means the value follows.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class EiParcelCreator : Parcelable.Creator<ArenaChallengeEntry?> {

	override fun createFromParcel(source: Parcel): ArenaChallengeEntry {
		return ArenaChallengeEntry(
			taskId = if (source.readInt() == 0) null else source.readInt(),
			completed = if (source.readInt() == 0) null else source.readInt() != 0,
			progress = if (source.readInt() == 0) null else source.readInt(),
			prize = if (source.readInt() == 0) null else Prize.CREATOR.createFromParcel(source),
			game = if (source.readInt() == 0) null else TaskGame.CREATOR.createFromParcel(source),
			order = if (source.readInt() == 0) null else source.readInt(),
			target = if (source.readInt() == 0) null else source.readInt(),
			coupon = source.readString(),
		)
	}

	/**
	 * Returns an all-null array of the requested size for Parcelable array reads.
	 */
	override fun newArray(size: Int): Array<ArenaChallengeEntry?> {
		return arrayOfNulls<ArenaChallengeEntry?>(size)
	}
}
