/*
 * Gson fills this page model from JSON, matching each snake_case key to its property through the
 * field annotation, and the nested lists hold this package's item classes. Parcelize generates the
 * Parcel code, so the whole tree can travel in a Bundle.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter defaults to null, so a key missing from the JSON stays null, and list entries
 * may themselves be null.
 */
@Parcelize
data class RewardPageData(
    @field:SerializedName(value = "is_user_rewarded")
    val isUserRewarded: Boolean? = null,
    @field:SerializedName(value = "reward_text")
    val rewardText: String? = null,
    @field:SerializedName(value = "updated_balance")
    val updatedBalance: List<UpdatedBalanceItem?>? = null,
    @field:SerializedName(value = "reward_value")
    val rewardValue: List<RewardValueItem?>? = null,
    @field:SerializedName(value = "reward_text_asset_id")
    val rewardTextAssetId: String? = null,
    @field:SerializedName(value = "game_summary_text")
    val gameSummaryText: String? = null,
    @field:SerializedName(value = "user_participation_status")
    val userParticipationStatus: List<UserParticipationStatusItem?>? = null,
    @field:SerializedName(value = "reward_icon_asset_id")
    val rewardIconAssetId: String? = null,
    @field:SerializedName(value = "answer_summary")
    val answerSummary: String? = null,
) : Parcelable
