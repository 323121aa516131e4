package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads an OptimizedDetailsItem back in exactly OptimizedDetailsItem.writeToParcel's order and
 * types: the two arena times are Longs, gamesnack an int flag, isPayable a typed value and games a
 * flagged nested item.
 */
class OptimizedDetailsItemCreator : Parcelable.Creator<OptimizedDetailsItem> {
    override fun createFromParcel(parcel: Parcel): OptimizedDetailsItem {
        val platform = parcel.readString()!!
        val image = parcel.readString()!!
        val bgColor = parcel.readString()!!
        val actionType = parcel.readString()!!
        val subtitle = parcel.readString()!!
        val orientation = parcel.readInt()
        val source = parcel.readString()!!
        val id = parcel.readString()!!
        val title = parcel.readString()!!
        val clickUrl = parcel.readString()!!
        val videoUrl = parcel.readString()!!
        val elementId = parcel.readInt()
        val gamePlatform = parcel.readString()!!
        val arenaEndTime = parcel.readLong()
        val arenaTimestamp = parcel.readLong()
        val arenaCurrentEnrollment = parcel.readInt()
        val arenaCrownPrizePool = parcel.readInt()
        val arenaGameImage = parcel.readString()!!
        val arenaGamePlayUrl = parcel.readString()!!
        val arenaTournamentId = parcel.readInt()
        val arenaGameId = parcel.readInt()
        val arenaGameOrientation = parcel.readInt()
        val arenaGameName = parcel.readString()!!
        val arenaRewards = parcel.readString()!!
        val arenaTaskId = parcel.readInt()
        val arenaSlotId = parcel.readInt()
        val arenaChallengeId = parcel.readInt()
        val arenaChallengeTarget = parcel.readInt()
        val arenaChallengeRewards = parcel.readInt()
        val arenaJoiningFee = parcel.readInt()
        val sponsor = parcel.readString()!!
        val gamesnack = parcel.readInt() != 0
        val subscriptions = parcel.readString()
        val isPayable = parcel.readValue(OptimizedDetailsItem::class.java.classLoader)
        val games = if (parcel.readInt() == 0) null else GamesItem.CREATOR.createFromParcel(parcel)
        return OptimizedDetailsItem(
            platform, image, bgColor, actionType, subtitle, orientation, source, id, title, clickUrl,
            videoUrl, elementId, gamePlatform, arenaEndTime, arenaTimestamp, arenaCurrentEnrollment,
            arenaCrownPrizePool, arenaGameImage, arenaGamePlayUrl, arenaTournamentId, arenaGameId,
            arenaGameOrientation, arenaGameName, arenaRewards, arenaTaskId, arenaSlotId,
            arenaChallengeId, arenaChallengeTarget, arenaChallengeRewards, arenaJoiningFee, sponsor,
            gamesnack, subscriptions, isPayable, games, parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<OptimizedDetailsItem?> = arrayOfNulls(size)
}
