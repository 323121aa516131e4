/*
 * Logs each notified event and its response at level 4 under the GamePlay tag, then shows the
 * response text in a long Snackbar anchored to the window's root view.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.GamePlay
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class EventNotifier2(val gamePlay: GamePlay) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(event: String, response: String) {

        MiniAppManager.utils.logMessage(
            4,
            gamePlay.tag,
            "AppEconomySP notifyEvent markInstantGPM $event --- $response"
        )
        Snackbar.make(gamePlay.window.decorView.rootView, response , Snackbar.LENGTH_LONG ).show()
    }
}
