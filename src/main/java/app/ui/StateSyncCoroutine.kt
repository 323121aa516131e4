/*
 * Copies what's current value into which once, when run as a coroutine body; it does not follow
 * later changes.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class StateSyncCoroutine(
    private val which: MutableState<Any?>,
    private val what: State<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope)
    {
        which.value = what.value
    }

}
