/*
 * Pairs a currency type with an integer amount and a further float_value integer; Gson leaves any
 * missing key as null.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalRewardsItem(

    @SerializedName("currency_type")
    val currencyType: String? = null,

    @SerializedName("currency_value")
    val currencyValue: Int? = null,

    @SerializedName("float_value")
    private val floatValue: Int? = null,

) : Parcelable
