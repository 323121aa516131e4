/*
 * Wraps QuizViewModel.getQuizDetails as a four-argument function value, passing every argument
 * through unchanged.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import viewmodel.QuizViewModel

class QuizDetailsFunction(
    private val quizViewModel: QuizViewModel
) : (Context, String, String, Int) -> Unit {
    override fun invoke(context: Context, sdkToken: String, sdkKey: String, pageNumber: Int) {
        quizViewModel.getQuizDetails(context, sdkToken, sdkKey, pageNumber)
    }
}
