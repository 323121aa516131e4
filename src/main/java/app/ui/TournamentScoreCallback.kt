/*
 * Callback that stores the currency label, empty when null, and the status code, keeping the
 * stored one when code is null, then shows that code compactly on the tournament's coins view if
 * present.
 */
package app.ui

import com.google.gson.JsonArray
import com.galsavik.jiogamessdk.activity.arena.MyTournament
import app.util.MiniAppManager

class TournamentScoreCallback(private val tournament: MyTournament) :
    (JsonArray?, String?, Int?) -> Unit {
    //set currency and update UI
    override fun invoke(list: JsonArray?, currency: String?, code: Int?) {
        val utils = MiniAppManager
        utils.setCurrencyLabel(currency ?: "")
        utils.setStatusCode(code ?: utils.getStatusCode())
        //update UI
        tournament.coinsView?.text = utils.formatCompactNumber(utils.getStatusCode())
    }
}
