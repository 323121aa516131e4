/*
 * Wraps the list_of_gop JSON array; the list and any element in it may be null.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GOPResponse(
    @SerializedName("list_of_gop")
    val listOfGop: List<GopItem?>?=null
):Parcelable
