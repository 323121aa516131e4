package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * currencyValue is an Int, so a fractional JSON number there makes Gson throw; floatValue takes one.
 */
@Parcelize
data class CurrencyRewardItem(
    @SerializedName("currency_type")
    val currencyType: String?=null,
    @SerializedName("currency_metadata")
    val currencyMetadata: CurrencyMetadata?=null,
    @SerializedName("currency_value")
    val currencyValue : Int?=null,
    @SerializedName("float_value")

    val floatValue: Float?=null
) : Parcelable
