package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize has to write every property, so TotalBalanceItem must be a type it can write, such as a
 * Parcelable. timestamp is kept as the raw JSON string and is not parsed here.
 */
@Parcelize
data class StreakCardDetailsItem(
    @SerializedName("out_card_streak_text")
    val outCardStreakText: String? = null,
    @SerializedName("streak_cta_text")
    val streakCtaText: String? = null,
    @SerializedName("is_bonus_day")
    val isBonusDay: Boolean? = null,
    @SerializedName("streak_asset_id")
    val streakAssetId: String? = null,
    @SerializedName("in_card_streak_text")
    val inCardStreakText: String? = null,
    @SerializedName("streak_status")
    val streakStatus: String? = null,
    @SerializedName("streak_num")
    val streakNum : Int? = null,
    @SerializedName("streak_cta")
    val streakCta :String? = null,
    @SerializedName("timestamp")
    val timestamp :String? = null,
    @SerializedName("reward_value")
    val rewardValue : List<TotalBalanceItem?>? = null
):Parcelable
