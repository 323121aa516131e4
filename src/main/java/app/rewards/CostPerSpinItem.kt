package app.rewards

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson fills these fields by JSON key. float_value may be fractional; currency_value may not.
 */
@Parcelize
data class CostPerSpinItem(
    @SerializedName("currency_type")
    val currencyType: String? = null,
    @SerializedName("currency_value")
    val currencyValue: Int? = null,
    @SerializedName("float_value")
    val floatValue: Float? = null
) : Parcelable
