package app.ui

import com.google.gson.annotations.SerializedName

/**
 * The reward of a posted challenge or tournament score: rewardType "Crowns" with a crown count,
 * or any other type with a prize that has a title and a description.
 */
data class ChallengeReward(
    @SerializedName("reward_type") val rewardType: String? = null,
    @SerializedName("crowns") val crowns: Int? = null,
    @SerializedName("prize") val prize: ChallengeRewardPrize = ChallengeRewardPrize()
)

/**
 * A non-crown prize as the score result shows it.
 */
data class ChallengeRewardPrize(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
