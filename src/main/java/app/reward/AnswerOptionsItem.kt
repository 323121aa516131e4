package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing an answer option item
 *
 * @property answerText Text of the answer option
 */
@Parcelize
data class AnswerOptionsItem(
    @SerializedName("answer_text") val answerText: String? = null
) : Parcelable
