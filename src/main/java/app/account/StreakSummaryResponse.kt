/*
 * Carries a streak summary read from JSON under the Gson serialized names and writable to a Parcel
 * through Parcelize; every field is nullable with a null default, so keys missing from the payload
 * stay null.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreakSummaryResponse(
	@SerializedName("bonus_streak_length") val bonusStreakLength: Int? = null,
	@SerializedName("subtitle") val subtitle: String? = null,
	@SerializedName("current_streak_length") val currentStreakLength: Int? = null,
	@SerializedName("current_progress") val currentProgress: String? = null,
	@SerializedName("total_rewards") val totalRewards: List<TotalRewardsItem?>? = null,
	@SerializedName("is_streak_completed") val isStreakCompleted: Boolean? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("out_card_text") val outCardText: String? = null,
	@SerializedName("current_day") val currentDay: Int? = null,
	@SerializedName("info") val info: String? = null
) : Parcelable
