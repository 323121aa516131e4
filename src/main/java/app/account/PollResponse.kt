/*
 * Holds a poll's question, its answer options and its vote summary, which Gson decodes and which
 * is passed around as a Parcelable.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any field may be null when its JSON key is absent, including totalVotes and hasParticipated.
 */
@Parcelize
data class PollResponse(
    @SerializedName("total_votes")
    val totalVotes: Int? = null,
    @SerializedName("card_title")
    val cardTitle: String? = null,
    @SerializedName("has_participated")
    val hasParticipated: Boolean? = null,
    @SerializedName("question_text")
    val questionText: String? = null,
    @SerializedName("answer_option_rsp")
    val answerOptionRsp: List<AnswerOption>? = null
):Parcelable
