/*
 * Rebuilds a GameNameResponseItem from a Parcel by reading each field in the fixed order its
 * writer used. Nullable objects and numbers come with a leading int that is 0 for null. Lists add
 * a size and a presence int per element, and strings use readString. Reading one field out of
 * order would shift every field after it.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class RecomCreator : Parcelable.Creator<GameNameResponseItem?> {
    /**
     * Kotlin evaluates arguments in the order written, which keeps the reads in parcel order,
     * including the unnamed argument after thumbnailBig.
     */
    override fun createFromParcel(source: Parcel): GameNameResponseItem =
        GameNameResponseItem(
            instructions =
                source.run {
                    // Ints 1, 2, 0, 1 followed by one item's fields give [null, item]; a leading 0
                    // gives null.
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
            featured =
                source.run {
                    // Two ints per Boolean: 0 means null, 1 then 1 means true, and 1 then 0 means
                    // false.
                    if (readInt() == 0) null else {
                        readInt() != 0
                    }
                },
            thumbnail = source.readString(),
            howToPlay = source.readString(),
            communityGuidelines = source.run { if (readInt() == 0) null else parcelableCreator<CommunityGuidelines>().createFromParcel(source) },
            description = source.readString(),
            androidLink = source.readString(),
            gameInfoImage = source.readString(),
            howToAddGameId = source.run { if (readInt() == 0) null else ParcelableValue.CREATOR.createFromParcel(source) },
            gameName = source.readString(),
            corousals = source.readValue(GameNameResponseItem::class.java.classLoader),
            teamSizes =
                source.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<Int?>()
                            .apply {
                                repeat(readInt()) {
                                    // Each number is a presence int followed by the value: 1, 7
                                    // gives 7, and 0 alone gives null.
                                    add(if (readInt() == 0) null else readInt())
                                }
                            }
                    }
                },
            howToPlayGuide = source.run { if (readInt() == 0) null else HowToPlayGuide.CREATOR.createFromParcel(source) },
            releaseDate = source.run { if (readInt() == 0) null else readInt() },
            iosLink = source.readString(),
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
            publisher = source.readString(),
            gameLaunchable =
                source.run {
                    if (readInt() == 0) null else {
                        readInt() != 0
                    }
                },
            gameCode = source.readString(),
            iconMedium = source.readString(),
            iconSmall = source.readString(),
            iconBig = source.readString(),
            thumbnailBig = source.readString(),
            source.readString(),
            displayData = source.run { if (readInt() == 0) null else DisplayData.CREATOR.createFromParcel(source) },
            headerBig = source.readString(),
            gamePosterText = source.readString(),
            headerText = source.readString(),
            thumbnailText = source.readString(),
            iconText = source.readString(),
        )

    /**
     * Arrays built for parcelled arrays start filled with null.
     */
    override fun newArray(size: Int): Array<GameNameResponseItem?> = arrayOfNulls(size)
}
