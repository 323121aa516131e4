/*
 * Creates an Int state from the page data's timeoutInSec, falling back to 4 when the response,
 * page data or timeout is null.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.reward.QuizResponse

class TimeLimitState(
    private val quizResponse: QuizResponse?
) : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(
            quizResponse?.questionPageData?.timeoutInSec
                ?: 4
        )
    }
}
