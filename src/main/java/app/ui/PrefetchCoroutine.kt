/*
 * Suspending lambda that runs applyBlurBackground on the given holder with the stored context; the
 * scope argument goes unused.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class PrefetchCoroutine(private val repository: TournamentViewHolder3, private val context: Context) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.applyBlurBackground(context)
    }
}
