/*
 * Starts a fresh retry: shows loading, discards the current quiz, bumps the retry count and
 * requests again with the activity's ids and the new count.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import androidx.compose.runtime.MutableState
import app.reward.QuizResponse

class ResetAndRetryAction(
    private val isLoading: MutableState<Boolean>,
    private val quizState: MutableState<QuizResponse?>,
    private val retryCount: MutableState<Int>,
    private val retry: (Context, String?, String?, Int) -> Unit,
    private val context: Context,
    private val activity: QuizActivity
) : () -> Unit {
    override fun invoke() {
        isLoading.value = true
        quizState.value = null
        // The count is incremented before the call, so a count of 0 sends 1.
        retryCount.value = retryCount.value.plus(1)
        retry(context, activity.sessionId, activity.policyId, retryCount.value)
    }
}
