/*
 * Runs one countdown step as a coroutine effect: fires onTimeout and sets timedOut at zero, then
 * waits one second and decrements.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownTimerEffect(
    private val onTimeout: () -> Unit,
    private val timer: MutableState<Int>,
    private val timedOut: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The zero check comes before the delay, so a timer going from 1 to 0 triggers onTimeout
        // only when this body runs again.
        if (timer.value == 0) {
            onTimeout()
            timedOut.value = true
        }
        delay(1000L)
        if (timer.value > 0) {
            timer.value = timer.value.minus(1)
            timer.value = timer.value
        }
    }
}
