/*
 * Carries optional currency details that Gson reads by JSON key; a missing key leaves its field
 * null.
 */
package app.rewards

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyMetadata(
    @SerializedName("sponsorer")
    val sponsorer: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("planId")
    val planId: String? = null
) : Parcelable
