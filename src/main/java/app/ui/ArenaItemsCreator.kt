package app.ui

import android.os.Parcel
import android.os.Parcelable

class ArenaItemsCreator : Parcelable.Creator<ArenaItems> {
    /**
     * Read order must match ArenaItems' write order. enrolled travels as an int, and bestScore
     * carries a presence flag first.
     */
    override fun createFromParcel(source: Parcel): ArenaItems {
        val sourceName = source.readString() ?: ""
        val actionType = source.readString() ?: ""
        val gameName = source.readString() ?: ""
        val bgColor = source.readString() ?: ""
        val image = source.readString() ?: ""
        val orientation = source.readInt()
        val id = source.readInt()
        val gameId = source.readInt()
        val target = source.readInt()
        val title = source.readString() ?: ""
        val clickUrl = source.readString() ?: ""
        val startTime = source.readLong()
        val endTime = source.readLong()
        val crowns = source.readInt()
        val playersCnt = source.readInt()
        val timeStamp = source.readLong()
        val enrolled = source.readInt() != 0
        val genres = source.createStringArrayList() ?: mutableListOf()
        val couponDescription = source.readString() ?: ""
        val couponSponsorer = source.readString() ?: ""
        val couponPlanId = source.readString() ?: ""
        val couponImage = source.readString() ?: ""
        val tournamentRewards = source.readString() ?: ""
        val joiningFee = source.readInt()
        val bestScore = if (source.readInt() == 0) null else source.readInt()
        return ArenaItems(
            sourceName, actionType, gameName, bgColor, image, orientation, id, gameId, target, title,
            clickUrl, startTime, endTime, crowns, playersCnt, timeStamp, enrolled, genres,
            couponDescription, couponSponsorer, couponPlanId, couponImage, tournamentRewards, joiningFee,
            bestScore
        )
    }

    override fun newArray(size: Int): Array<ArenaItems?> = arrayOfNulls(size)
}
