/*
 * Gson-mapped, parcelable page of categories; only results is readable outside, while next and
 * count stay private but are still parcelled.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryListResponse(
    @SerializedName("next")
    private val next: String?,
    @SerializedName("count")
    private val count: Int?,
    @SerializedName("results")
    val results: ArrayList<CategoryItem>?
) : Parcelable
