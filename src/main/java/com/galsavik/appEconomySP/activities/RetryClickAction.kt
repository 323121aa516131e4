/*
 * Marks loading, increments the retry count and calls retry with the activity's session and policy
 * ids and the new count, leaving the current quiz state untouched.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import androidx.compose.runtime.MutableState

class RetryClickAction(
    private val isLoading: MutableState<Boolean>,
    private val retryCount: MutableState<Int>,
    private val retry: (Context, String?, String?, Int) -> Unit,
    private val context: Context,
    private val activity: QuizActivity
) : () -> Unit {
    override fun invoke() {
        isLoading.value = true
        retryCount.value = retryCount.value.plus(1)
        retry(context, activity.sessionId, activity.policyId, retryCount.value)
    }
}
