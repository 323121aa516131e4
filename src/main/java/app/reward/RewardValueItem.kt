/*
 * One entry of RewardPageData.rewardValue, holding a currency type string and two integer values,
 * read by Gson and made Parcelable through Parcelize.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardValueItem(
    @field:SerializedName(value = "currency_type")
    val currencyType: String? = null,
    @field:SerializedName(value = "currency_value")
    val currencyValue: Int? = null,
    @field:SerializedName(value = "float_value")
    val floatValue: Int? = null,
) : Parcelable
