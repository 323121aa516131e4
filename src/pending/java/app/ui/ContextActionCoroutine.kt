package app.ui

import android.content.Context
import f1.q1_2
import kotlinx.coroutines.CoroutineScope

class ContextActionCoroutine(
    private val settingsFlag: q1_2<*>,
    private val activateNavGraph: (Context) -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // activateNavGraph runs only when the flag is false. A value that is not Boolean throws
        // ClassCastException.
        if (!(settingsFlag.getValue_2() as Boolean)) {
            activateNavGraph(context)
        }
    }
}
