package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.arena.MyTournament

/**
 * BroadcastReceiver for account economy events on [MyTournament].
 *
 * On an event it unregisters itself and refreshes the coin balance text view
 * of the screen, if present.
 */
internal class EconomyEventReceiver(
    private val tournament: MyTournament,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        tournament.noOp()
        try {
            // Unregistering on the first event gives one refresh per registration. If
            // unregistering fails, it is only logged and the balance is still refreshed.
            tournament.unregisterReceiver(this)
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, tournament.tag, "Exception accountEconomyEventReceiver: ${e.message}")
        }
        // Skipped when the screen has no coins view.
        if (tournament.coinsView != null) {
            val view: TextView? = tournament.coinsView
            view?.text = MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode())
        }
    }
}
