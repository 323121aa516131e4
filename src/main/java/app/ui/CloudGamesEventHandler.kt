/*
 * Reports a CloudGames event by logging it at INFO level and showing the response text in a long
 * Snackbar on the window's root view. Invoking the handler does the same.
 */
package app.ui

import app.util.MiniAppManager
import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.cloud.CloudGames

class CloudGamesEventHandler(private val games: CloudGames) : (String, String) -> Unit {
    fun notifyEvent(event: String, response: String) {
        MiniAppManager.utils.logMessage(android.util.Log.INFO, games.logTag, "AppEconomySP notifyEvent markInstantGP $event --- $response")
        val snackbar = Snackbar.make(games.window.decorView.rootView, response, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun invoke(eventName: String, information: String) =
        notifyEvent(eventName, information)
}
