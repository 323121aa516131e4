/*
 * Parcelable Gson model that pairs a rank with its list of reward items, read from the JSON keys
 * "rank" and "Reward".
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankRewardItem2(

	@field:SerializedName("rank")
	val rank: Int? = null,

	@field:SerializedName("Reward")
	val reward: ArrayList<RewardItem?>? = null
) : Parcelable {

	/**
	 * Prints the label RankRewardListCurrentParticipantsItem with both fields; for example, rank 1
	 * with an empty list prints "RankRewardListCurrentParticipantsItem(rank=1, reward=[])".
	 */
	override fun toString(): String = "RankRewardListCurrentParticipantsItem(rank=$rank, reward=$reward)"
}
