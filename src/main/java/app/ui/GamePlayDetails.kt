package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The game_play_details part of a game details response. It carries a single string, which
 * SingleStringCreator reads back; no caller reads it, so its JSON key is not known here.
 */
data class GamePlayDetails(
    val value: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamePlayDetails?> = SingleStringCreator()
    }
}
