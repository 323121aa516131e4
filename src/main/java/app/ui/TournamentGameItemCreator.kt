package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a TournamentGameItem back in writeToParcel's order: the six strings, then the flagged id. */
class TournamentGameItemCreator : Parcelable.Creator<TournamentGameItem> {
    override fun createFromParcel(parcel: Parcel): TournamentGameItem {
        val bannerSixteenNine = parcel.readString()!!
        val squareThumbnail = parcel.readString()!!
        val bannerFourThree = parcel.readString()!!
        val landscapeThumbnail = parcel.readString()!!
        val name = parcel.readString()!!
        val portraitThumbnail = parcel.readString()!!
        val id = if (parcel.readInt() == 0) null else parcel.readInt()
        return TournamentGameItem(
            id, bannerSixteenNine, squareThumbnail, bannerFourThree, landscapeThumbnail, name,
            portraitThumbnail
        )
    }

    override fun newArray(size: Int): Array<TournamentGameItem?> = arrayOfNulls(size)
}
