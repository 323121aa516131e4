/*
 * Gson-mapped tournament game entry that can be written to a Parcel. Its hashCode and toString are
 * written out by hand, and parcel reading is left to TournamentGameItemCreator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TournamentGameItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("banner_sixteen_nine") val bannerSixteenNine: String,
    @SerializedName("square_thumbnail") val squareThumbnail: String,
    @SerializedName("banner_four_three") val bannerFourThree: String,
    @SerializedName("landscape_thumbnail") val landscapeThumbnail: String,
    @SerializedName("name") val name: String,
    @SerializedName("portrait_thumbnail") val portraitThumbnail: String,
) : Parcelable {

    /**
     * Folds the six strings in declaration order with the factor 31 and adds id last, with a null
     * id counting as 0. The generated equals compares the same seven properties, so equal items
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = bannerSixteenNine.hashCode()
        result = result * 31 + squareThumbnail.hashCode()
        result = result * 31 + bannerFourThree.hashCode()
        result = result * 31 + landscapeThumbnail.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + portraitThumbnail.hashCode()
        return result * 31 + (id?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Labels the output HostTournamentGameListResponseItem and prints id last, unlike the
        // declaration order.
        return "HostTournamentGameListResponseItem(bannerSixteenNine=" + bannerSixteenNine +
            ", squareThumbnail=" + squareThumbnail + ", bannerFourThree=" + bannerFourThree +
            ", landscapeThumbnail=" + landscapeThumbnail + ", name=" + name +
            ", portraitThumbnail=" + portraitThumbnail + ", id=" + id + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(bannerSixteenNine)
            writeString(squareThumbnail)
            writeString(bannerFourThree)
            writeString(landscapeThumbnail)
            writeString(name)
            writeString(portraitThumbnail)
            // id is written last. A null id writes a single 0, and otherwise
            // ParcelUtils.writeIntPair is given 1 and the id, so the creator must read the strings
            // first in this order and then check that flag.
            id?.let { ParcelUtils.writeIntPair(this, 1, id) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TournamentGameItem> =
            TournamentGameItemCreator()
    }
}
