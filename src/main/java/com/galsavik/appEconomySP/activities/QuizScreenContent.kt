/*
 * Composes the quiz screen: observes the view model's page and answer data, and keeps a saveable
 * quiz state. It runs the internet check with a handler bound to that state, and shows the quiz
 * content only while online.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import app.economy.ui.AppDialogs
import app.utils.AppUtils

class QuizScreenContent(
	private val activity: QuizActivity
) {
	@Composable
	operator fun invoke() {
		val pageData = activity.quizViewModel.pageData.observeAsState()
		val answerData = activity.quizViewModel.answerData.observeAsState()
		val quizStateProvider = QuizStateProvider(activity)
		// rememberSaveable keeps this value across recomposition and saved-state restore, and
		// calls the provider only when no value is stored.
		val QUIZ_STATE = rememberSaveable(init = quizStateProvider)
		val internetStatusHandler = QuizInternetStatusHandler(
			activity,
			QUIZ_STATE
		)

		AppDialogs.checkInternetConnection(
			activity, internetStatusHandler
		)

		if (AppUtils.isOnline(activity)) {
			val quizDetailsFunction = QuizDetailsFunction(activity.quizViewModel)
			val quizParticipateFunction = QuizParticipateFunction(activity.quizViewModel)

			activity.QuizContent(
				pageData, answerData, quizDetailsFunction,
				quizParticipateFunction
			)
		}
	}
}
