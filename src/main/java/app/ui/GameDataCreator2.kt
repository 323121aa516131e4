/*
 * Rebuilds a TournamentESportsResponseItem from a Parcel by reading its constructor arguments one
 * after another in a fixed order. Nullable values sit behind a leading int flag, and lists sit
 * behind a flag and a count. Nested objects are handed to their own CREATOR objects. newArray
 * supplies the empty arrays that the Parcelable contract asks for.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * A list reads a flag, then a count, then its own flag and value for each element, so the ints 1,
 * 2, 1, 7, 0 give [7, null]. Nested objects such as StagesItem or WinnersDetails are decoded by
 * their CREATOR after a non-zero flag. One argument uses readValue with this class's class loader.
 */
class GameDataCreator2 : Parcelable.Creator<TournamentESportsResponseItem> {
    /**
     * Each argument takes its ints or strings from the current parcel position, so the order here
     * must match the write order field by field. One extra or missing read shifts every later
     * value. A nullable Int reads a flag first: 0 gives null and uses up one int, while 1 then 42
     * gives 42. A nullable Boolean reads a flag, then treats any non-zero int as true. Non-null
     * Ints and Booleans are read directly, with no flag.
     */
    override fun createFromParcel(source: Parcel): TournamentESportsResponseItem =
        TournamentESportsResponseItem(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            if (source.readInt() == 0) null else source.readInt().let { count -> (0 until count).map { if (source.readInt() == 0) null else source.readInt() } },
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt().let { count -> (0 until count).map { if (source.readInt() == 0) null else StagesItem.CREATOR.createFromParcel(source) } },
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else CelebGratification.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CostToSource.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else GameLicenseFee.CREATOR.createFromParcel(source),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else OperationalCost.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt().let { count -> (0 until count).mapTo(ArrayList()) { if (source.readInt() == 0) null else TotalPrizePoolItem.CREATOR.createFromParcel(source) } },
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else WinnersDetails.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else app.ui.GPrizePool.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt(),
            source.readInt(),
            if (source.readInt() == 0) null else app.ui.Incentives.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else app.ui.GroupPrizePool.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readValue(TournamentESportsResponseItem::class.java.classLoader),
            source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else app.ui.MarketingCost.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0
        )
    /**
     * Returns an array of the requested size with every slot null, for the framework to fill; size
     * 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<TournamentESportsResponseItem?> =
        arrayOfNulls(size)
}
