/*
 * Logs an event and its response under the arena's log tag, then shows the response in a long
 * Snackbar on the arena window; calling the object as a function does the same.
 */
package app.ui

import app.util.MiniAppManager
import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.arena.GPArena

internal class ArenaEventSnackbar(private val arena: GPArena) : (String, String) -> Unit {

    fun showEvent(event: String, response: String) {
        MiniAppManager.utils.logMessage(
            android.util.Log.INFO,
            arena.logTag,
            "AppEconomySP notifyEvent markArenaTGPM $event --- $response"
        )
        Snackbar.make(arena.window.decorView.rootView, response, Snackbar.LENGTH_LONG).show()
    }

    override fun invoke(event: String, response: String) = showEvent(event, response)
}
