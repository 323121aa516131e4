/*
 * Writes a player's leaderboard entry (names, score, image, id, rank) into a Parcel field by
 * field, and CREATOR reads it back. The creator's read order must match these writes exactly,
 * because all fields share one cursor.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentUserGameplay(
    @SerializedName("fname") val fname: String?,
    @SerializedName("score") val score: String?,
    @SerializedName("psubid") val psubid: String?,
    @SerializedName("profile_image") val profileImage: String?,
    @SerializedName("user_id") val userId: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("rank") val rank: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fname)
        parcel.writeString(score)
        parcel.writeString(psubid)
        parcel.writeString(profileImage)
        // A nullable Long is written as a presence int, then the value if there is one: null
        // writes only 0, and 123 writes 1 followed by 123.
        if (userId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(name)
        if (rank == null) parcel.writeInt(0)
        else ParcelUtils.writeIntPair(parcel, 1, rank)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentUserGameplay> = CurrentUserGameplayCreator()
    }
}
