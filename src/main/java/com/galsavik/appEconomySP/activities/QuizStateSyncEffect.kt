/*
 * Effect body that copies the source response into the quiz state and then clears loading. It
 * makes the same two writes as QuizLoadEffect, in reverse order.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.reward.QuizResponse

class QuizStateSyncEffect(
    private val quizState: MutableState<QuizResponse?>,
    private val isLoading: MutableState<Boolean>,
    private val sourceState: State<QuizResponse?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      	 quizState.value = sourceState.value
         isLoading.value = false
    }
}
