package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both numeric fields are Int, so a fractional JSON number in either makes Gson throw.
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

    val floatValue: Int?=null
) : Parcelable
