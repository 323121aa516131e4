/*
 * Carries the redeem store link and a flag for whether that store is enabled.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both properties are var, so code holding an instance can change them after parsing.
 */
@Parcelize
data class RedeemDetails(
    @SerializedName("redeem_store_url")
    var redeemStoreUrl: String ?= null,
    @SerializedName("is_redeem_store_enabled")
    var isRedeemStoreEnabled: Boolean ?= null
):Parcelable
