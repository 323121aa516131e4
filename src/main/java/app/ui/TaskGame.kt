/*
 * Parcelable model of a game tied to a task, with Gson field names for its banners, thumbnails,
 * play URL, orientation and id; TaskGameCreator reads it back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class TaskGame(
    @SerializedName("banner_sixteen_nine")
    val bannerSixteenNine: String?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("orientation")
    val orientation: Int?,
    @SerializedName("square_thumbnail")
    val squareThumbnail: String?,
    @SerializedName("banner_four_three")
    val bannerFourThree: String?,
    @SerializedName("play_url")
    val playUrl: String?,
    @SerializedName("landscape_thumbnail")
    val landscapeThumbnail: String?,
    @SerializedName("portrait_thumbnail")
    val portraitThumbnail: String?,
    @SerializedName("game_id")
    val gameId: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskGame> = TaskGameCreator()
    }

    /**
     * Fields are written in declaration order, strings directly and the two nullable ints behind a
     * presence flag, so the creator must read the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerSixteenNine)
        parcel.writeString(gameName)
        // A null orientation leaves a single 0. Otherwise writeIntPair receives flag 1 with the
        // value, so the reader's first int stays a presence marker.
        if (orientation == null) {
            parcel.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(parcel, 1, orientation)
        }
        parcel.writeString(squareThumbnail)
        parcel.writeString(bannerFourThree)
        parcel.writeString(playUrl)
        parcel.writeString(landscapeThumbnail)
        parcel.writeString(portraitThumbnail)
        // gameId uses the same presence scheme as orientation and ends the parcel.
        if (gameId == null) {
            parcel.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(parcel, 1, gameId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
