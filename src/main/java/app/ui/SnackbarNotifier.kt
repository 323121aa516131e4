/*
 * Reports an event result on the arena screen by logging the event and response at info level,
 * then showing the response text in a long Snackbar.
 */
package app.ui

import android.util.Log
import app.util.MiniAppManager
import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.arena.GPArena

internal class SnackbarNotifier(private val arena: GPArena) : (String, String) -> Unit {
    override fun invoke(event: String, response: String) {
       showResponse(event, response)
    }

    fun showResponse(event: String, response: String) {
        MiniAppManager.utils.logMessage(
            Log.INFO,
            arena.logTag,
            "AppEconomySP notifyEvent markArenaCGPM $event --- $response"
        )

        // Anchoring to the window's root view means the Snackbar needs no particular layout in the
        // activity.
        Snackbar.make(
            arena.window.decorView.rootView,
            response, Snackbar.LENGTH_LONG
        ).show()
    }
}
