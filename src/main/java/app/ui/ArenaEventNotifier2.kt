/*
 * A two-argument function object that logs an arena event with its response, then shows the
 * response text in a long Snackbar over the arena window's root view.
 */
package app.ui

import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.arena.GPArena
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class ArenaEventNotifier2(val arena: GPArena) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(event: Any?, response: Any?): Any? {
        // Both arguments are cast to String, so a null or non-String argument throws before
        // anything is logged.
        showEventMessage(event as String, response as String)
        return Unit
    }

    fun showEventMessage(event: String, response: String) {
        MiniAppManager.utils.logMessage(
            Log.INFO,
            arena.logTag,
            "AppEconomySP notifyEvent markArenaTGP $event --- $response"
        )

        Snackbar.make(arena.window.decorView.rootView, response, Snackbar.LENGTH_LONG).show()
    }
}
