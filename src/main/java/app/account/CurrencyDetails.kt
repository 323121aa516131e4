/*
 * Gson-parsed currency type and description URL, made Parcelable by Parcelize; an absent JSON key
 * leaves its property null.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyDetails(
    @SerializedName("primary_currency_type")
    var primaryCurrencyType: String ?= null,
    @SerializedName("currency_description_url")
    var currencyDescriptionUrl : String?=null
) : Parcelable
