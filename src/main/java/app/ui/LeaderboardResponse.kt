/*
 * Leaderboard response parsed from JSON by Gson that writes itself into a Parcel. Each nullable
 * number is written as a presence int (0 absent, 1 present) followed by its value. Strings go
 * through writeString, which takes null itself. The nested self result and leaderboard entries use
 * their own writeToParcel after a flag. Whatever reads this parcel must consume the fields in
 * exactly this order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("end_time") val endTime: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("game_name") val gameName: String?,
    @SerializedName("total_participants") val totalParticipants: Int?,
    @SerializedName("start_time") val startTime: Int?,
    @SerializedName("portrait_thumbnail") val portraitThumbnail: String?,
    @SerializedName("self_result") val selfResult: SelfResult?,
    @SerializedName("leader_board") val leaderBoard: ArrayList<LeaderBoardItem?>?,
    @SerializedName("timestamp") val timestamp: Int?,
) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(endTime)
        }
        // No presence flag is written before the strings, since writeString records null on its
        // own.
        dest.writeString(description)
        dest.writeString(gameName)
        if (totalParticipants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalParticipants)
        }
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startTime)
        }
        dest.writeString(portraitThumbnail)
        if (selfResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The self result's fields follow directly after the flag, so its reader must be
            // called only when the flag is 1.
            selfResult.writeToParcel(dest, flags)
        }
        if (leaderBoard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a list [a, null] the output is 1, 2, 1, a's fields, 0, so the count includes
            // null entries.
            dest.writeInt(leaderBoard.size)
            // Each entry is preceded by a presence flag
            for (item in leaderBoard) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        // Null writes a single 0, while a timestamp of 0 writes 1 then 0, so the two stay
        // distinguishable.
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timestamp)
        }
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LeaderboardResponse> = LeaderboardResponseCreator()
    }
}
