/*
 * Stores the currency label and balance in shared utils, then shows the balance compactly in
 * HomeArena's coins text if that view exists.
 */
package app.ui

import app.util.MiniAppManager
import com.google.gson.JsonArray
import com.galsavik.jiogamessdk.activity.arena.HomeArena

class HomeArenaHandler(private val arena: HomeArena) : (JsonArray?, String?, Int?) -> Unit {
    override fun invoke(logo: JsonArray?, suffix: String?, balance: Int?) {
        val u = MiniAppManager.utils
        u.currencyLabel = suffix ?: ""
        // A null balance keeps the previous statusCode, and a result of 0 falls back to the stored
        // value. So balance null, previous 0 and stored 1500 shows 1500 formatted.
        u.statusCode = balance ?: u.statusCode
        if (u.statusCode == 0) {
            u.statusCode = (u.getDataFromSP(arena, u.currencyValueKey, MiniAppManager.PrefType.INTEGER) ?: 0) as Int
        }
        arena.coinsText?.text = u.formatCompactNumber(u.statusCode)
    }
}
