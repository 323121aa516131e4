/*
 * Gson-mapped, Parcelable pair of nullable image and name strings, read from the JSON keys "image"
 * and "name".
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableIconSizesItem(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?
):Parcelable
