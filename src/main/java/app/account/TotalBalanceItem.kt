/*
 * Pairs a currency type with an integer amount; Gson leaves either as null when its key is
 * missing.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalBalanceItem(

    @SerializedName("currency_type")
    val currencyType: String? = null,

    @SerializedName("currency_value")
    val currencyValue: Int? = null

) : Parcelable
