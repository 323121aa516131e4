/*
 * Suspend job that loads a game icon bitmap on the IO dispatcher, blurs it on the Default
 * dispatcher and then applies it on Main through BitmapBackgroundTask.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.MiniAppManager

class SetupGameIconJob(
    private val context: Context,
    private val iconRef: Ref.ObjectRef<String>,
    private val gameIcon: TournamentViewHolder3
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val loaded = withContext(Dispatchers.IO) { loadBitmap(context, iconRef) }
            // If no bitmap loads, PrefetchCoroutine runs on Main instead and the blur step is
            // skipped.
            if (loaded == null) {
                withContext(Dispatchers.Main, PrefetchCoroutine(gameIcon, context))
                return
            }
            val blurred = withContext(Dispatchers.Default, BlurBitmapCoroutine(context, loaded))
            withContext(Dispatchers.Main) { BitmapBackgroundTask(gameIcon, context, blurred as Bitmap).run() }
        } catch (e: Exception) {
            // An exception from loading, blurring or applying is logged under the scope's class
            // name, and StartupCoroutine then runs on Main.
            MiniAppManager.logMessage(
                1, scope.javaClass.simpleName, "Exception setupGameIcon: " + e.message
            )
            withContext(Dispatchers.Main, StartupCoroutine(gameIcon, context))
        }
    }
}
