package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Counts down by one after a 1 second delay; at zero or below it returns at once and leaves the
 * counter unchanged.
 */
suspend fun countdown(counter: MutableState<Int>) {
    if (counter.value >= 1) {
        delay(1000L) // Delay for 1 second
        counter.value-- // Decrement the counter
    }
}
