/*
 * Wraps Gson's response_list array; the list itself and each of its entries may be null.
 */
package app.rewards

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewSpinWheelResponse(
    @SerializedName("response_list")
    val responseList: List<ResponseListItem?>? = null
) : Parcelable
