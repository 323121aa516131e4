/*
 * Acts as the two-argument callback for the arena screen. Each call logs the event and response at
 * INFO under the arena's log tag, then shows the response text in a long Snackbar on the window's
 * root view.
 */
package app.ui

import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.arena.GPArena
import app.util.MiniAppManager

class ArenaEventNotifier(val arena: GPArena): (Any?, Any?) -> Unit {
    fun notifyEvent(event: String, response: String) {

        MiniAppManager.logMessage(Log.INFO, arena.logTag, "AppEconomySP notifyEvent markArenaCGP $event --- $response")
        Snackbar.make(arena.window.decorView.rootView, response, Snackbar.LENGTH_LONG).show()
    }

    override fun invoke(event: Any?, response: Any?) {
        notifyEvent(event as String,response as String)
    }

}
