/*
 * Groups a list of Balance entries with a pending-claims flag; the list and each of its elements
 * may be null.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Currency(

	@field:SerializedName("balance")
	val balance: List<Balance?>? = null,

	@field:SerializedName("has_pending_claims")
	val hasPendingClaims: Boolean? = null
) : Parcelable
