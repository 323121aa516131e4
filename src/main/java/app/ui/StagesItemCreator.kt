package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a StagesItem back in writeToParcel's order: six strings, the flagged tournament count, two
 * strings.
 */
class StagesItemCreator : Parcelable.Creator<StagesItem> {
    override fun createFromParcel(parcel: Parcel): StagesItem {
        val text3 = parcel.readString()
        val text1 = parcel.readString()
        val stageName = parcel.readString()
        val stageState = parcel.readString()
        val text2 = parcel.readString()
        val icon3 = parcel.readString()
        val noOfTournaments = if (parcel.readInt() == 0) null else parcel.readInt()
        val icon1 = parcel.readString()
        val icon2 = parcel.readString()
        return StagesItem(text3, text1, stageName, stageState, text2, icon3, noOfTournaments, icon1, icon2)
    }

    override fun newArray(size: Int): Array<StagesItem?> = arrayOfNulls(size)
}
