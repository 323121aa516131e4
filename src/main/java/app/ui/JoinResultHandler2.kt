/*
 * Handles the outcome of a tournament join attempt for one arena adapter entry.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager

class JoinResultHandler2(
    private val owner: ArenaAdapter,
    private val request: ArenaItems,
    private val position: Int,
    private val isPrivate: Boolean
) : (Boolean?, String) -> Unit {
    override fun invoke(results: Boolean?, message: String) {
        // On true, message is stored under the arena token key before the entry click is replayed.
        // False or null only shows a toast.
        if (results == true) {
            val ut = MiniAppManager
            ut.putDataToSP(owner.context, ut.getArenaTokenKey(), message, MiniAppManager.PrefType.STRING)
            ArenaAdapter.onEntryClick(owner, request, position, isPrivate)

        } else {
            Toast.makeText(
                owner.context,
                "Tournament couldn't be join right now. Please try later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
