package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reward of a posted challenge or tournament score: rewardType "Crowns" with a crown count,
 * or any other type with a prize that has a title and a description.
 */
@Parcelize
data class ChallengeReward(
    @SerializedName("reward_type") val rewardType: String? = null,
    @SerializedName("crowns") val crowns: Int? = null,
    @SerializedName("prize") val prize: ChallengeRewardPrize = ChallengeRewardPrize()
) : Parcelable

/**
 * A non-crown prize as the score result shows it.
 */
@Parcelize
data class ChallengeRewardPrize(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable
