/*
 * Carries the texts, labels and asset reference of a reward card, read by Gson from snake_case
 * keys and parcelled as part of RewardAccount.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so showRedeemStoreUrl can be null as well as true
 * or false.
 */
@Parcelize
data class RewardCard(

	@SerializedName("primary_description")
	val primaryDescription: String? = null,
	@SerializedName("secondary_description")
	val secondaryDescription: String? = null,
	@SerializedName("reward_text")
	val rewardText: String? = null,
	@SerializedName("secondary_label")
	val secondaryLabel: String? = null,
	@SerializedName("primary_label")
	val primaryLabel: String? = null,
	@SerializedName("asset_type")
	val assetType: String? = null,
	@SerializedName("card_header_title")
	val cardHeaderTitle: String? = null,
	@SerializedName("asset_id")
	val assetId: String? = null,
	@SerializedName("show_redeem_store_url")
	val showRedeemStoreUrl: Boolean? = null

) : Parcelable
