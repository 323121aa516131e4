/*
 * Parcelable model of a game-details response mapped from JSON by Gson, holding nested game,
 * subscription, recommendation, user and play data. writeToParcel emits the thirteen fields in
 * declaration order, and GameDataCreator has to read them back in exactly that order for the
 * parcel to round-trip.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class GameDetailsResponse(
    @SerializedName("game")
    val game: GameDetails2?,
    @SerializedName("user_subscription")
    val userSubscription: UserSubscription?,
    @SerializedName("game_recom")
    val gameRecom: GameRecom?,
    @SerializedName("network_ip")
    val networkIp: String?,
    @SerializedName("user_details")
    val userDetails: UserDetails?,
    @SerializedName("purchase_status")
    val purchaseStatus: String?,
    @SerializedName("cat_games")
    val catGames: CatGames?,
    @SerializedName("played_count")
    val playedCount: Int?,
    @SerializedName("cat_recom")
    val catRecom: CatRecom?,
    @SerializedName("ip_type")
    val ipType: String?,
    @SerializedName("game_play_details")
    val gamePlayDetails: GamePlayDetails?,
    @SerializedName("can_rate_now")
    val canRateNow: Boolean?,
    @SerializedName("user_rating")
    val userRating: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = GameDataCreator()
    }

    /**
     * Each nullable object is prefixed by an int presence flag: a lone 0 for null, or 1 followed
     * by that object's own writeToParcel output. For example, a null game and a present
     * userSubscription start the parcel with 0, then 1 and the subscription's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (game == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            game.writeToParcel(parcel, flags)
        }
        if (userSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userSubscription.writeToParcel(parcel, flags)
        }
        if (gameRecom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameRecom.writeToParcel(parcel, flags)
        }
        // Strings need no presence flag because Parcel.writeString records null itself.
        parcel.writeString(networkIp)
        if (userDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(purchaseStatus)
        if (catGames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catGames.writeToParcel(parcel, flags)
        }
        // Nullable ints follow the same 0-for-null convention, with writeIntPair given flag 1 and
        // the count.
        if (playedCount == null) {
            parcel.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(parcel, 1, playedCount)
        }
        if (catRecom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catRecom.writeToParcel(parcel, flags)
        }
        parcel.writeString(ipType)
        if (gamePlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gamePlayDetails.writeToParcel(parcel, flags)
        }
        // Booleans use the same presence scheme: a lone 0 for null, otherwise writeNullableBoolean is
        // given flag 1 and the value.
        if (canRateNow == null) {
            parcel.writeInt(0)
        } else {
            ParcelHelper.writeNullableBoolean(parcel, 1, canRateNow)
        }
        // This is the last field written, so adding a field after it means the creator must read
        // one more entry at the end.
        if (userRating == null) {
            parcel.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(parcel, 1, userRating)
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
