/*
 * Reward payload and claim and completion flags read from PascalCase JSON keys.
 */
package app.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * rewardValue holds untyped Gson elements, parcelled through writeValue.
 */
@Parcelize
data class RewardData(

	@field:SerializedName("RewardValue")
	val rewardValue: @kotlinx.parcelize.RawValue List<Any?>? = null,

	@field:SerializedName("IsRewardClaimed")
	val isRewardClaimed: Boolean? = null,

	@field:SerializedName("IsTaskCompleted")
	val isTaskCompleted: Boolean? = null
) : Parcelable
