/*
 * Holds one answer option that Gson fills from JSON: its text, an integer user percentage and two
 * flags, each nullable and left null when the key is missing.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerOption(

    @SerializedName("answer_index")
    private val answerIndex: Int? = null,

    @SerializedName("answer_text")
    val answerText: String? = null,

    @SerializedName("user_percent")
    val userPercent: Int? = null,

    @SerializedName("show_percent")
    private val showPercent: Boolean? = null,

    @SerializedName("user_option")
    val userOption: Boolean? = null

) : Parcelable
