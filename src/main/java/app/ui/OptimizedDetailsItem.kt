/*
 * Models one content or arena entry parsed by Gson, covering display fields, tournament and
 * challenge figures, an untyped payable flag and an optional nested GamesItem. It writes itself to
 * a Parcel field by field, and OptimizedDetailsItemCreator reads the values back by position, so
 * the property list, writeToParcel and the creator must change together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The first ten properties and isPayable have no default and must be supplied, while every other
 * one falls back to an empty string, zero, false or null, so a caller can omit them.
 */
data class OptimizedDetailsItem(
        @SerializedName("platform")
        val platform: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("bgColor")
        val bgColor: String,
        @SerializedName("actionType")
        val actionType: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("orientation")
        val orientation: Int,
        @SerializedName("source")
        val source: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("clickUrl")
        val clickUrl: String,
        @SerializedName("videoURL")
        val videoUrl: String = "",
        @SerializedName("elementid")
        val elementId: Int = 0,
        @SerializedName("gamePlatform")
        val gamePlatform: String = "",
        @SerializedName("arenaEndTime")
        val arenaEndTime: Long = 0L,
        @SerializedName("arenaTimestamp")
        val arenaTimestamp: Long = 0L,
        @SerializedName("arenaCurrentEnrollment")
        val arenaCurrentEnrollment: Int = 0,
        @SerializedName("arenaCrownPrizePool")
        val arenaCrownPrizePool: Int = 0,
        @SerializedName("arenaGameImage")
        val arenaGameImage: String = "",
        @SerializedName("arenaGamePlayUrl")
        val arenaGamePlayUrl: String = "",
        @SerializedName("arenaTournamentId")
        val arenaTournamentId: Int = 0,
        @SerializedName("arenaGameID")
        val arenaGameId: Int = 0,
        @SerializedName("arenaGameOrientation")
        val arenaGameOrientation: Int = 0,
        @SerializedName("arenaGameName")
        val arenaGameName: String = "",
        @SerializedName("arenaRewards")
        val arenaRewards: String = "",
        @SerializedName("arenaTaskId")
        val arenaTaskId: Int = 0,
        @SerializedName("arenaSlotID")
        val arenaSlotId: Int = 0,
        @SerializedName("arenaChallengeId")
        val arenaChallengeId: Int = 0,
        @SerializedName("arenaChallengeTarget")
        val arenaChallengeTarget: Int = 0,
        @SerializedName("arenaChallengeRewards")
        val arenaChallengeRewards: Int = 0,
        @SerializedName("arenaJoiningFee")
        val arenaJoiningFee: Int = 0,
        @SerializedName("sponsor")
        val sponsor: String = "",
        @SerializedName("gamesnack")
        val gamesnack: Boolean = false,
        @SerializedName("subscriptions")
        val subscriptions: String? = "",
        @SerializedName("is_payable")
        val isPayable: Any?,
        @SerializedName("games")
        val games: GamesItem? = null,
        // 1 marks a highlighted item, whose click shows a toast as well.
        @SerializedName("highlightViewIcon")
        val highlightViewIcon: Int = 0
) : Parcelable {
        override fun toString(): String = "OtpimizedDetailsItem(platform=" + platform + ", image=" + image + ", bgColor=" + bgColor + ", actionType=" + actionType + ", subtitle=" + subtitle + ", orientation=" + orientation + ", source=" + source + ", id=" + id + ", title=" + title + ", clickUrl=" + clickUrl + ", videoUrl=" + videoUrl + ", elementId=" + elementId + ", gamePlatform=" + gamePlatform + ", arenaEndTime=" + arenaEndTime + ", arenaTimestamp=" + arenaTimestamp + ", arenaCurrentEnrollment=" + arenaCurrentEnrollment + ", arenaCrownPrizePool=" + arenaCrownPrizePool + ", arenaGameImage=" + arenaGameImage + ", arenaGamePlayUrl=" + arenaGamePlayUrl + ", arenaTournamentId=" + arenaTournamentId + ", arenaGameID=" + arenaGameId + ", arenaGameOrientation=" + arenaGameOrientation + ", arenaGameName=" + arenaGameName + ", arenaRewards=" + arenaRewards + ", arenaTaskId=" + arenaTaskId + ", arenaSlotID=" + arenaSlotId + ", arenaChallengeId=" + arenaChallengeId + ", arenaChallengeTarget=" + arenaChallengeTarget + ", arenaChallengeRewards=" + arenaChallengeRewards + ", arenaJoiningFee=" + arenaJoiningFee + ", sponsor=" + sponsor + ", isGameSnack=" + gamesnack + ", subscriptions=" + subscriptions + ", isPayable=" + isPayable + ", gameObject=" + games + ")"

        override fun describeContents(): Int = 0

        // This order is the wire format: each value is read back by position with no names, so
        // inserting or moving a write without the same change in the creator shifts every later
        // field, for example making the reader take a string where an int was written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(platform)
                dest.writeString(image)
                dest.writeString(bgColor)
                dest.writeString(actionType)
                dest.writeString(subtitle)
                dest.writeInt(orientation)
                dest.writeString(source)
                dest.writeString(id)
                dest.writeString(title)
                dest.writeString(clickUrl)
                dest.writeString(videoUrl)
                dest.writeInt(elementId)
                dest.writeString(gamePlatform)
                // The two timestamps are the only 64-bit values and must be read with readLong, or
                // every following int misaligns.
                dest.writeLong(arenaEndTime)
                dest.writeLong(arenaTimestamp)
                dest.writeInt(arenaCurrentEnrollment)
                dest.writeInt(arenaCrownPrizePool)
                dest.writeString(arenaGameImage)
                dest.writeString(arenaGamePlayUrl)
                dest.writeInt(arenaTournamentId)
                dest.writeInt(arenaGameId)
                dest.writeInt(arenaGameOrientation)
                dest.writeString(arenaGameName)
                dest.writeString(arenaRewards)
                dest.writeInt(arenaTaskId)
                dest.writeInt(arenaSlotId)
                dest.writeInt(arenaChallengeId)
                dest.writeInt(arenaChallengeTarget)
                dest.writeInt(arenaChallengeRewards)
                dest.writeInt(arenaJoiningFee)
                dest.writeString(sponsor)
                // The boolean travels as an int, true writing 1 and false writing 0, and the
                // reader has to compare against these values.
                dest.writeInt(if (gamesnack) 1 else 0)
                // subscriptions is the one nullable string; writeString accepts null, and
                // readString returns it as null.
                dest.writeString(subscriptions)
                // isPayable has no fixed type, so writeValue prefixes a type tag that readValue
                // uses to rebuild it, and a value of a type Parcel cannot write throws here.
                dest.writeValue(isPayable)
                // A 0/1 flag precedes the nested games object so the reader knows whether its
                // fields follow.
                if (games == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        games.writeToParcel(dest, flags)
                }
                // This is written after the variable-length games block, so the reader reaches it
                // only after consuming that block in full.
                dest.writeInt(highlightViewIcon)
        }

        // Android looks for a static CREATOR field on Parcelable classes, and @JvmField exposes
        // this companion property as one.
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OptimizedDetailsItem> = OptimizedDetailsItemCreator()
        }
}
