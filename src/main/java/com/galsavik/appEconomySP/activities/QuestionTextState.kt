/*
 * Creates a String state holding the page data's currentParticipationState, or an empty string
 * when the response, page data or field is null.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.reward.QuizResponse

class QuestionTextState(
    private val quizResponse: QuizResponse?
) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf(quizResponse?.questionPageData?.currentParticipationState ?: "")
    }
}
