/*
 * Suspend lambda that calls activateNavGraph with the stored context only when the shared state's
 * value is false. That value must be a non-null Boolean, or the cast throws.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ContextActionCoroutine(
    private val settingsFlag: MutableState<*>,
    private val activateNavGraph: (Context) -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!(settingsFlag.value as Boolean)) {
            activateNavGraph(context)
        }
    }
}
