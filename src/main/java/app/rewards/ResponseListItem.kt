/*
 * One rewards list entry pairing a policy's usage limits with its PolicyDetails and RewardData,
 * read by Gson and parcelled for passing between components.
 */
package app.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * maxLimit and usedCount are nullable Ints, so code comparing them must handle a missing count.
 */
@Parcelize
data class ResponseListItem(

	@field:SerializedName("max_limit")
	val maxLimit: Int? = null,

	@field:SerializedName("policy_type")
	val policyType: String? = null,

	@field:SerializedName("policy_id")
	val policyId: String? = null,

	@field:SerializedName("used_count")
	val usedCount: Int? = null,

	@field:SerializedName("policy_details")
	val policyDetails: PolicyDetails? = null,

	@field:SerializedName("is_success")
	val isSuccess: Boolean? = null,

	@field:SerializedName("reward_data")
	val rewardData: RewardData? = null,

	@field:SerializedName("interval_type")
	val intervalType: String? = null
) : Parcelable
