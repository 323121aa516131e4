/*
 * Carries one stage's texts, icons, state and tournament count from Gson into a Parcel, with
 * StagesItemCreator as the matching reader.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StagesItem(
    @SerializedName("text3"         ) private val text3          : String?,
    @SerializedName("text1"         ) private val text1         : String?,
    @SerializedName("stage_name"    ) private val stageName    : String?,
    @SerializedName("stage_state"   ) private val stageState   : String?,
    @SerializedName("text2"         ) private val text2        : String?,
    @SerializedName("icon3"         ) private val icon3       : String?,
    @SerializedName("no_of_tournaments" ) private val noOfTournaments: Int?,
    @SerializedName("icon1"         ) private val icon1         : String?,
    @SerializedName("icon2"         ) private val icon2       : String?

) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields go out in a fixed order that the reader must follow: six strings, then the tournament
     * count, then two strings. The count is written as a 0 or 1 flag plus the value when present,
     * so a null count writes a single 0 and no value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text3)
        dest.writeString(text1)
        dest.writeString(stageName)
        dest.writeString(stageState)
        dest.writeString(text2)
        dest.writeString(icon3)
        if (noOfTournaments == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(noOfTournaments) }
        dest.writeString(icon1)
        dest.writeString(icon2)
    }
    companion object { @JvmField val CREATOR: Parcelable.Creator<StagesItem> = StagesItemCreator() }
}
