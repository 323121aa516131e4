/*
 * Serves as an event callback for GamePlay. It logs the event and response through MiniAppManager
 * under the activity's tag, then shows the response text in a long Snackbar over the window's root
 * view.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.GamePlay
import app.util.MiniAppManager

class EventNotifier(private val gamePlay: GamePlay) : (String, String) -> Unit {
    override fun invoke(event: String, response: String) {
        MiniAppManager.logMessage(4, gamePlay.tag, "AppEconomySP notifyEvent markInstantGP $event --- $response")
        Snackbar.make(gamePlay.window.decorView.rootView, response, Snackbar.LENGTH_LONG).show()
    }
}
