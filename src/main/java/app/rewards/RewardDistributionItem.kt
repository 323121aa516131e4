/*
 * Gson-mapped reward distribution entry that is also Parcelable for passing between Android
 * components; every field is nullable with a null default.
 */
package app.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardDistributionItem(
    @SerializedName("reward_currency") val rewardCurrency: List<RewardCurrencyItem?>? = null,
    @SerializedName("reward_weightage") val rewardWeightage: Int? = null,
    @SerializedName("reward_label") val rewardLabel: String? = null
) : Parcelable
