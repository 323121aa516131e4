package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so any key missing from the JSON leaves its field null.
 */
@Parcelize
data class CrownResponseItem(

	@field:SerializedName("user_status")
	val userStatus: UserStatus? = null,

	@field:SerializedName("policy_type")
	val policyType: String? = null,

	@field:SerializedName("policy_id")
	val policyId: String? = null,

	@field:SerializedName("policy_status")
	val policyStatus: String? = null,

	@field:SerializedName("policy_card_details")
	val policyCardDetails: PolicyCardDetails? = null
) : Parcelable
