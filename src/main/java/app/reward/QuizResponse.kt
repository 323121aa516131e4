package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing the quiz response structure
 *
 * @property nextPage Information about the next page to be displayed
 * @property accountId User's account identifier
 * @property welcomePageData Data for the welcome screen
 * @property policyId Identifier for the quiz policy
 * @property questionPageData Data for the question screens
 * @property rewardPageData Data for the reward screens
 * @property currentPageType Type of the current page being displayed
 * @property quizRsp Quiz response data
 * @property isQuizSuccess Indicates if quiz was completed successfully
 */
@Parcelize
data class QuizResponse(
    @SerializedName("next_page") val nextPage: NextPage? = null,
    @SerializedName("account_id") val accountId: String? = null,
    @SerializedName("welcome_page_data") val welcomePageData: WelcomePageData? = null,
    @SerializedName("policy_id") val policyId: String? = null,
    @SerializedName("question_page_data") val questionPageData: QuestionPageData? = null,
    @SerializedName("reward_page_data") val rewardPageData: RewardPageData? = null,
    @SerializedName("current_page_type") val currentPageType: String? = null,
    @SerializedName("quiz_rsp") val quizRsp: QuizRsp? = null,
    @SerializedName("is_quiz_success") val isQuizSuccess: Boolean? = null
) : Parcelable
