/*
 * Holds a currency type and integer amount under the same JSON keys as Balance, but as public
 * mutable fields.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCurrency(

	@field:SerializedName("currency_type")
	var currency_type: String? = null,

	@field:SerializedName("currency_value")
	var currency_value: Int? = null
) : Parcelable
