/*
 * Creates a state holding the response's answer options with null entries removed. The state holds
 * null when the response, page data or option list is null.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import reward.AnswerOption
import app.reward.QuizResponse

class QuizOptionsState(
    private val quizResponse: QuizResponse?
) : () -> MutableState<List<AnswerOption>?> {
    override fun invoke(): MutableState<List<AnswerOption>?> {
        return mutableStateOf(quizResponse?.questionPageData?.answerOptions?.filterNotNull())
    }
}
