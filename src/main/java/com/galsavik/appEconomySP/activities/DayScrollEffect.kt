/*
 * Coroutine effect that publishes the loaded streak summary, records its current day on the
 * activity, then scrolls the lazy list to that day.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import app.account.DayStreaksResponse

class DayScrollEffect(
    private val summaryState: MutableState<DayStreaksResponse?>,
    private val summaryHolder: State<DayStreaksResponse?>,
    private val activity: ProgressiveStreaksActivity,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    // Copies the loaded summary and scrolls the list to the current streak day
    override suspend fun invoke(scope: CoroutineScope) {
        summaryState.value = summaryHolder.value
        // With no summary yet, the activity's streak length is left as it was and nothing scrolls.
        if (summaryState.value == null) {
            return
        }
        activity.currStreakLength = summaryState.value?.streakSummary?.currentDay
        delay(500L)
        // The day is reread from the activity after the half-second wait, so a value changed
        // during the wait is the one used.
        val streakLength = activity.currStreakLength
        if (streakLength != null) {
            val state = listState
            // Days count from 1 and list indices from 0: day 3 scrolls to item index 2.
            val index = streakLength - 1
            state.animateScrollToItem(index, 0)
        }
    }
}
