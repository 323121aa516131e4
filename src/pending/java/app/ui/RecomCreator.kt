package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields are read in the exact order the item was written. Any change to the reading order must
 * match the writer, or every later field is misread.
 */
class RecomCreator : Parcelable.Creator<GameNameResponseItem?> {
    /**
     * Single nullable objects and the category Int use a presence flag and then the value. Strings
     * are read directly. arenaRewards uses readValue with this class's class loader.
     */
    override fun createFromParcel(source: Parcel): GameNameResponseItem =
        GameNameResponseItem(
            code =
                source.run {
                    // Lists use a flag (0 means null), then a size, then per element a flag and
                    // the element's data.
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<InstructionsItem?>()
                            .apply {
                                repeat(readInt()) {
                                    add(if (readInt() == 0) null else InstructionsItem.CREATOR.createFromParcel(source))
                                }
                            }
                    }
                },
            externalClick =
                source.run {
                    // Nullable Boolean: a presence flag, then an int where any non-zero value
                    // means true.
                    if (readInt() == 0) null else {
                        readInt() != 0
                    }
                },
            actionType = source.readString(),
            hintPassedCount = source.readString(),
            arenaTournamentId = source.run { if (readInt() == 0) null else CommunityGuidelines.CREATOR.createFromParcel(source) },
            message = source.readString(),
            arenaStatus = source.readString(),
            hintEarningCount = source.readString(),
            arenaSweepStake = source.run { if (readInt() == 0) null else ParcelableValue.CREATOR.createFromParcel(source) },
            arenaLeaderboard = source.readString(),
            arenaRewards = source.readValue(GameNameResponseItem::class.java.classLoader),
            arenaMaxEnrollment =
                source.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<Int?>()
                            .apply {
                                repeat(readInt()) {
                                    // Each Int carries its own presence flag, so null entries keep
                                    // their place in the list.
                                    add(if (readInt() == 0) null else readInt())
                                }
                            }
                    }
                },
            videoPlayMode = source.run { if (readInt() == 0) null else HowToPlayGuide.CREATOR.createFromParcel(source) },
            category = source.run { if (readInt() == 0) null else readInt() },
            orientation = source.readString(),
            teamSizesConfig =
                source.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<TeamSizesConfigItem?>()
                            .apply {
                                repeat(readInt()) {
                                    add(if (readInt() == 0) null else TeamSizesConfigItem.CREATOR.createFromParcel(source))
                                }
                            }
                    }
                },
            helpText = source.readString(),
            top10 =
                source.run {
                    if (readInt() == 0) null else {
                        readInt() != 0
                    }
                },
            top5 = source.readString(),
            gameId = source.readString(),
            title = source.readString(),
            instruction = source.readString(),
            updatedAt = source.readString(),
            source.readString(),
            redirectionApp = source.run { if (readInt() == 0) null else DisplayData.CREATOR.createFromParcel(source) },
            category1 = source.readString(),
            helpline = source.readString(),
            upi = source.readString(),
            leaderboard = source.readString(),
            version = source.readString(),
        )

    /**
     * Array slots start as null until the framework fills them.
     */
    override fun newArray(size: Int): Array<GameNameResponseItem?> = arrayOfNulls(size)
}
