/*
 * Holds one arena home section that Gson parses under the annotated JSON keys, and writes it to a
 * parcel. Reading it back goes through CREATOR, a SeriesParcelCreator, whose read order must
 * follow writeToParcel.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArenaMainResponseItem(
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("viewType")
    val viewType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("start_time")
    val start_time: Long,
    @SerializedName("end_time")
    val end_time: Long,
    @SerializedName("prize_own")
    val prize_won: Int,
    @SerializedName("target_prize")
    val target_prize: Int,
    @SerializedName("arenaItems")
    val arenaItems: List<ArenaItem>,
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("icon")
    val icon: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArenaMainResponseItem> = SeriesParcelCreator()
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(bgColor)
        out.writeString(type)
        out.writeString(viewType)
        out.writeString(name)
        out.writeString(description)
        out.writeInt(id)
        out.writeLong(start_time)
        out.writeLong(end_time)
        out.writeInt(prize_won)
        out.writeInt(target_prize)
        // The list is written as a bare count followed by each item's own parcel form, with no
        // null flag for the list or its items. A reader must take the count first and then read
        // that many items.
        out.writeInt(arenaItems.size)
        for (item in arenaItems) {
            item.writeToParcel(out, flags)
        }
        out.writeString(backgroundColor)
        out.writeString(icon)
    }

    override fun describeContents() = 0
}
