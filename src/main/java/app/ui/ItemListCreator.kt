/*
 * Rebuilds a LeaderBoardResponse from a Parcel in a fixed order: title, player count, player
 * score, player list, image URL. This order must match the order used when writing. Each nullable
 * value is preceded by an int flag, where 0 means null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class ItemListCreator : Parcelable.Creator<LeaderBoardResponse> {
    override fun createFromParcel(parcel: Parcel): LeaderBoardResponse {
        val title = parcel.readString()
        // Flag 1 followed by 42 gives a playerCount of 42; flag 0 gives null and consumes only the
        // flag.
        val playerCount = if (parcel.readInt() == 0) null else parcel.readInt()
        val playerScore = if (parcel.readInt() == 0) null else CurrentUserGameplay.CREATOR.createFromParcel(parcel)
        val players = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<LeadersItem?>(size)
            // Every list entry carries its own null flag, so the list may contain null items.
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else LeadersItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
        val imageUrl = parcel.readString()
        return LeaderBoardResponse(title, playerCount, playerScore, players, imageUrl)
    }

    override fun newArray(size: Int): Array<LeaderBoardResponse?> {
        return arrayOfNulls(size)
    }
}
