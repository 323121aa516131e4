package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing question page data
 *
 * @property questionText Text of the current question
 * @property successCriteria Description of what constitutes successful completion
 * @property answerOptions List of available answer options
 * @property totalParticipants Number of users participating in this quiz
 * @property currentParticipationState Current state of user's participation
 * @property questionIndexString Formatted question number string
 * @property numOfQues Total number of questions in this quiz
 * @property timeoutInSec Timeout in seconds
 * @property userParticipationStatus List of user participation status items
 * @property currentPageIndex Index of the current page
 */
@Parcelize
data class QuestionPageData(
    @SerializedName("question_text") val questionText: String? = null,
    @SerializedName("success_criteria") val successCriteria: String? = null,
    @SerializedName("answer_options") val answerOptions: List<AnswerOptionsItem?>? = null,
    @SerializedName("total_participants") val totalParticipants: Int? = null,
    @SerializedName("current_participation_state") val currentParticipationState: String? = null,
    @SerializedName("question_index_string") val questionIndexString: String? = null,
    @SerializedName("num_of_ques") val numOfQues: Int? = null,
    @SerializedName("timeout_in_sec") val timeoutInSec: Int? = null,
    @SerializedName("user_participation_status") val userParticipationStatus: List<UserParticipationStatusItem?>? = null,
    @SerializedName("current_page_index") val currentPageIndex: Int? = null
) : Parcelable
