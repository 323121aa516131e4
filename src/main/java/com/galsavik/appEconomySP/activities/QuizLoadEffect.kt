/*
 * Effect body that ends loading and copies the latest source response into the screen's quiz
 * state. It ignores the scope and calls no suspending function.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.reward.QuizResponse

class QuizLoadEffect(
    private val isLoading: MutableState<Boolean>,
    private val quizState: MutableState<QuizResponse?>,
    private val sourceState: State<QuizResponse?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isLoading.value = false
        quizState.value = sourceState.value
    }
}
