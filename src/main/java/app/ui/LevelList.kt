/*
 * Parcelable model of a level read by Gson, with a nullable name and a nullable hex_code string.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelList(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("hex_code")
	val hexCode: String? = null
) : Parcelable
