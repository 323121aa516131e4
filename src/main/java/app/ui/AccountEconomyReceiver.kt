/*
 * When any broadcast arrives, the receiver unregisters itself from the HomeArena, so it handles
 * only one delivery. It then refills a zero status code from the stored currency value and shows
 * the resulting code, compactly formatted, in the arena's coins text if that view exists.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galsavik.jiogamessdk.activity.arena.HomeArena
import navigation.utils

class AccountEconomyReceiver(private val arena: HomeArena) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        arena.noop()
        try {
            arena.unregisterReceiver(this)
        } catch (e: Exception) {
            utils.logMessage(0, arena.TAG,"accountEconomyEventReceiver: " + e.message)
        }
        // A missing stored value becomes 0.
        if (utils.getStatusCode() == 0) {
            val value =
                utils.getDataFromSP(
                    arena,
                    utils.getCurrencyValueKey(),
                    app.util.PrefType.INTEGER
                )
            utils.setStatusCode((value ?: 0) as Int)
        }
        if (arena.coinsText != null) {
            arena.coinsText?.let {
                arena.coinsText?.text = utils.formatCompactNumber(utils.getStatusCode()) }
        }
    }
}
