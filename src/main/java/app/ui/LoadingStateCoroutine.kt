/*
 * Mirrors a nullable Boolean state into two flags: loading stops once the state is non-null, and
 * the result flag is set only when the state is true.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class LoadingStateCoroutine(
    private val state: State<Boolean?>,
    private val loadingFlag: MutableState<Boolean>,
    private val resultFlag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value != null) {
            loadingFlag.value = false
        }
        resultFlag.value = state.value == true
    }
}
