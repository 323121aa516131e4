/*
 * Parcelable Gson model that holds one nullable integer read from currency_value.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalBalanceItem(

    @field:SerializedName("currency_value")
    val currencyValue: Int? = null
) : Parcelable
