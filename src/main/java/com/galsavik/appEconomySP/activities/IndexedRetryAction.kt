/*
 * Turns an index into a retry request: shows loading, clears the current quiz, and calls retry
 * with the activity's session and policy ids, the unchanged retry count and that index.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import androidx.compose.runtime.MutableState
import app.reward.QuizResponse

class IndexedRetryAction(
    private val isLoading: MutableState<Boolean>,
    private val quizState: MutableState<QuizResponse?>,
    private val retry: (Context, String?, String?, Int, Int) -> Unit,
    private val context: Context,
    private val activity: QuizActivity,
    private val retryCount: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        isLoading.value = true
        quizState.value = null
        retry(context, activity.sessionId, activity.policyId, retryCount.value, index)
    }
}
