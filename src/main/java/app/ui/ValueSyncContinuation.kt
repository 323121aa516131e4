/*
 * Suspend block that copies the current value of source into state once and ignores its scope.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ValueSyncContinuation(val state:MutableState<Any?>,val source:State<Any?>):suspend (CoroutineScope)->Unit{
    override suspend fun invoke(scope:CoroutineScope){
        state.value=source.value
    }
}
