/*
 * Holds one reward account as Gson reads it from snake_case JSON keys and as Parcelize writes it
 * into a Parcel, nesting the balance items, currency rewards, reward card and notification data.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, and Gson reads only backing fields, so the
 * computed rewardSuccess is neither parcelled nor parsed; the last three fields are var, so they
 * can be changed after parsing.
 */
@Parcelize
data class RewardAccount(

	@SerializedName("total_balance")
	val totalBalance: ArrayList<TotalBalanceItem?>? = null,
	@SerializedName("max_limit")
	val maxLimit: Int = 0,
	@SerializedName("policy_type")
	val policyType: String? = null,
	@SerializedName("account_id")
	val accountId: String? = null,
	@SerializedName("policy_id")
	val policyId: String? = null,
	@SerializedName("currency_reward")
	val currencyReward: List<CurrencyRewardItem?>? = null,
	@SerializedName("reward_index")
	val rewardIndex: Int? = null,
	@SerializedName("reward_card")
	val rewardCard: RewardCard? = null,
	@SerializedName("current_event_count")
	val currentEventCount: Int = 0,
	@SerializedName("is_reward_success")
	var isRewardSuccess: Boolean? = null,
	@SerializedName("notification_data")
	var notificationData: NotificationData? = null,
	@SerializedName("failure_reason")
	var failureReason: String? = null

) : Parcelable {
	// The name the reward handlers read is_reward_success under.
	val rewardSuccess: Boolean?
		get() = isRewardSuccess
}
