/*
 * Holds one currency balance entry, mapped by Gson from JSON and passed between Android components
 * as a Parcelable; both fields are private.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(

	@field:SerializedName("currency_type")
	private var currency_type: String? = null,

	@field:SerializedName("currency_value")
	private var currency_value: Int? = null
) : Parcelable
