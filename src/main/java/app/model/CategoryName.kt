/*
 * Pairs a category name and title, decoded from same-named JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryName(
    @SerializedName("name"  ) var name  : String,
    @SerializedName("title" ) var title : String
):Serializable
