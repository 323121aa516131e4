/*
 * Wraps QuizViewModel.participateQuiz as a five-argument function value, forwarding the context,
 * key, answer, question id and selected option index unchanged.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import viewmodel.QuizViewModel

class QuizParticipateFunction(
    private val quizViewModel: QuizViewModel
) : (Context, String, String, Int, Int) -> Unit {
    override fun invoke(activity: Context, sdkKey: String, answer: String, questionId: Int, selectedOptionIndex: Int) {
        quizViewModel.participateQuiz(activity, sdkKey, answer, questionId, selectedOptionIndex)
    }
}
