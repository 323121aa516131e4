/*
 * Adapts a two-string callback for CloudGames: invoke forwards the event and response to
 * onEventNotified, which logs both under the screen's log tag and shows the response text in a
 * long Snackbar.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.cloud.CloudGames
import app.util.MiniAppUtils

internal class CloudGamesEventHandler2(private val cloudGames: CloudGames) :
    Function2<String, String, Unit> {
    fun onEventNotified(event: String, response: String) {
        MiniAppUtils.logMessage(4, cloudGames.logTag,
            "AppEconomySP notifyEvent markInstantGPM $event --- $response")
        Snackbar.make(cloudGames.window.decorView.rootView, response, Snackbar.LENGTH_LONG).show()
    }

    override fun invoke(p1: String, p2: String) {
        onEventNotified(p1, p2)
    }

}
