/*
 * Holds two texts and the integer numOfQues parsed by Gson from JSON, each null when its key is
 * absent, and made Parcelable through Parcelize.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomePageData(
    @field:SerializedName(value = "success_criteria")
    val successCriteria: String? = null,
    @field:SerializedName(value = "user_intimation")
    val userIntimation: String? = null,
    @field:SerializedName(value = "num_of_ques")
    val numOfQues: Int? = null
) : Parcelable
