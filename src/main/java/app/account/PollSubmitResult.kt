/*
 * Describes the result of submitting a poll: a success flag, a failure reason, the ids, retry
 * timing and the updated poll, with the last two nested as RestartTime and PollResponse.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so it gets no generated equals, copy or toString, and
 * two instances are equal only if they are the same object.
 */
@Parcelize
class PollSubmitResult(
    @SerializedName("is_poll_success")
    val isPollSuccess: Boolean? = null,
    @SerializedName("failure_reason")
    val failureReason: String? = null,
    @SerializedName("policy_id")
    val policyId: String? = null,
    @SerializedName("account_id")
    val accountId: String? = null,
    @SerializedName("retry_details")
    val retryDetails: RestartTime? = null,
    @SerializedName("poll_rsp")
    val pollRsp: PollResponse? = null
):Parcelable
