/*
 * Gson fills sponsor, description and plan id from JSON keys; absent keys stay null, and Parcelize
 * makes it Parcelable.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyMetadata(
    @SerializedName("sponsorer")
    val sponsorer: String?=null,
    @SerializedName("description")
    val description: String?=null,
    @SerializedName("planId")
    val planId: String?=null
):Parcelable
