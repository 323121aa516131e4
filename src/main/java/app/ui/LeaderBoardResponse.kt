/*
 * Holds a leaderboard reply filled from JSON by Gson field names and lets it travel in a Parcel.
 * Each nullable field that isn't a string is written as a 0/1 presence flag followed by its data.
 * The Parcel constructor reads the fields back in the same order, so writeToParcel and the
 * constructor must always change together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderBoardResponse(
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("current_user_rank")
    val currentUserRank: Int?,
    @SerializedName("current_user_gameplay")
    val currentUserGameplay: CurrentUserGameplay?,
    @SerializedName("leaders")
    val leaders: List<LeadersItem?>?,
    @SerializedName("media_url")
    val mediaUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else CurrentUserGameplay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<LeadersItem?>().apply {
            // A present list is rebuilt as an ArrayList. Its size is read first, then one flag per
            // entry, so null entries keep their positions.
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else LeadersItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameName)
        if (currentUserRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentUserRank)
        }
        if (currentUserGameplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentUserGameplay.writeToParcel(parcel, flags)
        }
        if (leaders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: leaders = [a, null] writes 1, 2, 1, a's fields, 0. An empty list writes 1,
            // 0 and reads back as an empty list, not as null.
            parcel.writeInt(leaders.size)
            for (leader in leaders) {
                if (leader == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                leader.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mediaUrl)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LeaderBoardResponseDetails(gameName=$gameName, currentUserRank=$currentUserRank, " +
            "currentUserGameplay=$currentUserGameplay, leaders=$leaders, mediaUrl=$mediaUrl)"
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardResponse> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardResponse {
            return LeaderBoardResponse(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
