/*
 * Gson-mapped showcase section that can carry games, tournaments, a challenge or slider items, and
 * can be written to and rebuilt from a Parcel. writeToParcel writes every field in declaration
 * order, and the Parcel constructor reads them in the same order using the companion's helpers.
 * Nullable ints and the challenge get a 0/1 presence marker, while lists get a presence marker, a
 * size and a marker for each element. Reordering a field on one side only would shift every later
 * read.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShowcaseContentItem(

    @field:SerializedName("content_limit")
    val contentLimit: Int? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("link")
    val link: String? = null,

    @field:SerializedName("games")
    val games: List<GamesItem?>? = null,

    @field:SerializedName("view_type")
    var viewType: String? = null,

    @field:SerializedName("response_type")
    val responseType: String? = null,

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("tournaments")
    val tournaments: List<TournamentsItem?>? = null,

    @field:SerializedName("challenge_type")
    var challengeType: String? = null,

    @field:SerializedName("challenge")
    val challenge: Challenge? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("slider_items")
    val sliderItems: List<SliderItem2?>? = null
) : Parcelable {
    /**
     * Arguments are evaluated in the order written, and that order must match the write order in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        contentLimit = readNullableInt(parcel),
        name = parcel.readString(),
        link = parcel.readString(),
        games = readNullableList(parcel, GamesItem.CREATOR),
        viewType = parcel.readString(),
        responseType = parcel.readString(),
        type = parcel.readString(),
        tournaments = readNullableList(parcel, TournamentsItem.CREATOR),
        challengeType = parcel.readString(),
        challenge = if (parcel.readInt() == 0) null else Challenge.CREATOR.createFromParcel(parcel),
        id = readNullableInt(parcel),
        sliderItems = readNullableList(parcel, SliderItem2.CREATOR)
    ) {
    }

    companion object {
        /**
         * Static CREATOR field that Android uses to rebuild single instances and arrays.
         */
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ShowcaseContentItem> {
                override fun createFromParcel(parcel: Parcel): ShowcaseContentItem =
                    ShowcaseContentItem(parcel)

                override fun newArray(size: Int): Array<out ShowcaseContentItem?> = arrayOfNulls(
                    size
                )
            }

        // A leading 0 marks null, 1 marks a present value.
        private fun writeNullableInt(out: Parcel, value: Int?) {
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(value)
            }
        }

        /**
         * Example: 5 is written as 1, 5 and read back as 5, while null is written as a lone 0 and
         * read back as null.
         */
        private fun readNullableInt(parcel: Parcel): Int? =
            if (parcel.readInt() == 0) null else parcel.readInt()

        // Null marker, then size, then each element with its own null marker.
        private fun <T : Parcelable> writeNullableList(out: Parcel, list: List<T?>?, flags: Int) {
            if (list == null) {
                out.writeInt(0)
                return
            }
            out.writeInt(1)
            // An empty list writes 1, 0 and reads back as an empty list, which stays distinct from
            // a null list's lone 0.
            out.writeInt(list.size)
            for (element in list) {
                if (element == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    element.writeToParcel(out, flags)
                }
            }
        }

        /**
         * Example: [a, null] arrives as 1, 2, 1, a's fields, 0. The loop builds a with the creator
         * and adds null for the 0 marker.
         */
        private fun <T> readNullableList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else creator.createFromParcel(parcel))
            }
            return list
        }
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        writeNullableInt(out, contentLimit)
        out.writeString(name)
        out.writeString(link)
        writeNullableList(out, games, flags)
        out.writeString(viewType)
        out.writeString(responseType)
        out.writeString(type)
        writeNullableList(out, tournaments, flags)
        out.writeString(challengeType)
        // Uses the same presence marker as readNullableInt, so the constructor's challenge branch
        // can read it back.
        if (challenge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            challenge.writeToParcel(out, flags)
        }
        writeNullableInt(out, id)
        writeNullableList(out, sliderItems, flags)
    }

    override fun describeContents(): Int = 0
}
