/*
 * Suspend-function wrapper that ignores its CoroutineScope and runs the view holder's blur step
 * with the stored context on whichever dispatcher invokes it.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class StartupCoroutine(private val manager: TournamentViewHolder3, context: Context) : suspend (CoroutineScope) -> Unit {
    private val context = context
    fun execute() {
        manager.applyBlurBackground(context)
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
