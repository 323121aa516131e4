package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChallengePostScoreResponse(
    @SerializedName("best_score") val bestScore: Int,
    @SerializedName("current_score") val currentScore: Int,
    @SerializedName("completed") @get:JvmName("isCompleted") val completed: Boolean,
    @SerializedName("prize") val prize: Prize,
    // A tournament play's result: the player's rank, whether the play won and its reward.
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("is_winner") val isWinner: Boolean = false,
    @SerializedName("reward") val reward: ChallengeReward = ChallengeReward()
    ) :Parcelable {

    /**
     * The field order must match ChallengePostScoreResponseCreator's reads. completed and isWinner
     * are stored as 1 or 0, prize is written inline with no presence flag, and the reward follows
     * the rank.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bestScore)
        parcel.writeInt(currentScore)
        parcel.writeInt(if (completed) 1 else 0)
        prize.writeToParcel(parcel, flags)
        parcel.writeValue(rank)
        parcel.writeInt(if (isWinner) 1 else 0)
        parcel.writeParcelable(reward, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengePostScoreResponse> = ChallengePostScoreResponseCreator()
    }


}
