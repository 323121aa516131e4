/*
 * Gson-mapped "view all" page with a titled list of tournaments and a numeric view type, readable
 * from and writable to a Parcel. The Parcel constructor reads fields in the order writeToParcel
 * writes them. That order is the tournament list with its presence, size and per-element markers,
 * then four strings, then the view type behind a 0/1 marker.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewAllResponse(
    @field:SerializedName("tournaments")
    val tournaments: ArrayList<TournamentsItem?>? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("sub_title")
    val subTitle: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("view_type")
    val viewType: Int? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        tournaments = readNullableList(parcel, TournamentsItem.CREATOR),
        title = parcel.readString(),
        subTitle = parcel.readString(),
        description = parcel.readString(),
        image = parcel.readString(),
        viewType = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    companion object {
        // Static field, so Android's Parcelable lookup can find the creator.
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ViewAllResponse> {
                override fun createFromParcel(parcel: Parcel): ViewAllResponse = ViewAllResponse(parcel)

                override fun newArray(size: Int): Array<out ViewAllResponse?> = arrayOfNulls(size)
            }

        // Null marker, then size, then each element with its own null marker.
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
        // Written inline in the exact layout readNullableList expects: a marker, the size, then
        // each tournament behind its own marker.
        if (tournaments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tournaments.size)
            for (tournament in tournaments) {
                if (tournament == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    tournament.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        out.writeString(image)
        // Example: a viewType of 3 is written as 1, 3, while null writes only 0, which matches the
        // constructor's check.
        if (viewType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(viewType)
        }
    }

    override fun describeContents(): Int = 0
}
