/*
 * Handles a login result as a two-argument callback. On success the token is saved under
 * arenaTokenKey and the join is retried through the adapter with the same tournament, position and
 * refresh flag. A false or null result only shows a toast.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppUtils
import kotlin.jvm.internal.Lambda

class JoinResultHandler(
    private val host: GameCardPagerAdapter,
    private val tournament: OptimizedDetailsItem,
    private val position: Int,
    private val forceRefresh: Boolean
) : Lambda<Unit>(2), Function2<Boolean?, String, Unit> {
    override fun invoke(success: Boolean?, token: String) = handleResult(success, token)
    private fun handleResult(success: Boolean?, token: String) {
        if (success == true) {
            MiniAppUtils.putDataToSP(host.context, MiniAppUtils.arenaTokenKey, token, MiniAppUtils.PrefType.STRING)
            host.joinGame(tournament, position, forceRefresh)
        } else {
            Toast.makeText(host.context, "Tournament couldn't be join right now. Please try later",
                Toast.LENGTH_SHORT).show()
        }
    }
}
