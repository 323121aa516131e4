/*
 * One entry of RewardPageData.updatedBalance, with the same keys and types as RewardValueItem;
 * each field is null when its JSON key is absent.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdatedBalanceItem(
    @field:SerializedName(value = "currency_type")
    val currencyType: String? = null,
    @field:SerializedName(value = "currency_value")
    val currencyValue: Int? = null,
    @field:SerializedName(value = "float_value")
    val floatValue: Int? = null,
) : Parcelable
