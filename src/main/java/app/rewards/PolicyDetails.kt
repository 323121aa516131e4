/*
 * Holds one reward policy as Gson reads it from snake_case JSON keys and as Parcelize writes it to
 * a Parcel, so it can travel between Android components.
 */
package app.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each property defaults to null, so a missing JSON key stays null; policyDescription is untyped
 * and RawValue, so it keeps Gson's raw string, number, list or map and is parcelled via
 * writeValue.
 */
@Parcelize
data class PolicyDetails(

	@field:SerializedName("policy_id")
	val policyId: String? = null,

	@field:SerializedName("reward_type")
	val rewardType: String? = null,

	@field:SerializedName("policy_focus")
	val policyFocus: String? = null,

	@field:SerializedName("policy_status")
	val policyStatus: String? = null,

	@field:SerializedName("policy_name")
	val policyName: String? = null,

	@field:SerializedName("policy_card_details")
	val policyCardDetails: PolicyCardDetails? = null,

	@field:SerializedName("policy_privilege")
	val policyPrivilege: String? = null,

	@field:SerializedName("policy_title")
	val policyTitle: List<String?>? = null,

	@field:SerializedName("frequency")
	val frequency: Frequency? = null,

	@field:SerializedName("group_id")
	val groupId: String? = null,

	@field:SerializedName("policy_description")
	val policyDescription: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("cost_per_spin")
	val costPerSpin: List<CostPerSpinItem?>? = null,

	@field:SerializedName("reward_distribution")
	val rewardDistribution: List<RewardDistributionItem?>? = null
) : Parcelable
