package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a TaskGame back in writeToParcel's order: two strings, the flagged orientation, five
 * strings, the flagged game id.
 */
class TaskGameCreator : Parcelable.Creator<TaskGame> {
    override fun createFromParcel(parcel: Parcel): TaskGame {
        val bannerSixteenNine = parcel.readString()
        val gameName = parcel.readString()
        val orientation = if (parcel.readInt() == 0) null else parcel.readInt()
        val squareThumbnail = parcel.readString()
        val bannerFourThree = parcel.readString()
        val playUrl = parcel.readString()
        val landscapeThumbnail = parcel.readString()
        val portraitThumbnail = parcel.readString()
        val gameId = if (parcel.readInt() == 0) null else parcel.readInt()
        return TaskGame(
            bannerSixteenNine, gameName, orientation, squareThumbnail, bannerFourThree, playUrl,
            landscapeThumbnail, portraitThumbnail, gameId
        )
    }

    override fun newArray(size: Int): Array<TaskGame?> = arrayOfNulls(size)
}
