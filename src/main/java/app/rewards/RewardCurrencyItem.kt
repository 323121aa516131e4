package app.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * currencyValue is an Int, so Gson rejects a fractional JSON number there; floatValue takes one.
 */
@Parcelize
data class RewardCurrencyItem(

	@field:SerializedName("currency_type")
	val currencyType: String? = null,

	@field:SerializedName("currency_metadata")
	val currencyMetadata: CurrencyMetadata? = null,

	@field:SerializedName("currency_value")
	val currencyValue: Int? = null,

	@field:SerializedName("float_value")
	val floatValue: Float? = null
) : Parcelable
