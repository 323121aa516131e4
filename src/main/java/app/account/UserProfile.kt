/*
 * Carries a user's profile parsed from JSON, such as KYC status and its description, subscriber
 * id, mobile number and network provider, all nullable.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The subscriber id is read from the key "SubscriberId", while every other key here is snake_case.
 */
@Parcelize
data class UserProfile(

	@field:SerializedName("kyc_status")
	val kycStatus: String? = null,

	@field:SerializedName("SubscriberId")
	val subscriberId: String? = null,

	@field:SerializedName("kyc_status_description")
	val kycStatusDescription: String? = null,

	@field:SerializedName("mobile_no")
	val mobileNo: String? = null,

	@field:SerializedName("network_provider")
	val networkProvider: String? = null,

	@field:SerializedName("cash_section")
	val cashSection: Boolean? = null
) : Parcelable
