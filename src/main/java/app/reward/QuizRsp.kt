package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing quiz response data
 *
 * @property nextPage Information about the next page to be displayed
 * @property questionPageData Data for the question screens
 * @property currentPageType Type of the current page being displayed
 */
@Parcelize
data class QuizRsp(
    @SerializedName("next_page") val nextPage: NextPage? = null,
    @SerializedName("question_page_data") val questionPageData: QuestionPageData? = null,
    @SerializedName("current_page_type") val currentPageType: String? = null
) : Parcelable
