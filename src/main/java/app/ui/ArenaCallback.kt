package app.ui

import app.util.MiniAppManager
import org.json.JSONObject
import retrofit2.Response

/**
 * Used as a function value; it reads only the map it is given. A challenges answer fills the
 * arena row at position the way TournamentFetchCallback fills it with a tournaments answer.
 */
class ArenaCallback(
    val owner: GamesHomeFragment,
    private val position: Int,
    private val type: String,
    private val params: JSONObject
) : (Map<Any, Any>?) -> Unit {
    private fun handleResponseBody(body: GamesResponse?) {
        if (body != null) GamesHomeFragment.updateArenaTournament(owner, position, type, params, body)
    }

    override fun invoke(p1: Map<Any, Any>?) {
        val arena: Map<Any, Any>? = p1
        if (arena != null) {
            try {
                // Only the entry under the first key is read. An empty map throws here, and the
                // catch below logs it.
                val gamesResponse = arena[
                    (arena.keys.first() as Number).toInt()
                ] as Response<GamesResponse>?
                if (gamesResponse != null) {
                    handleResponseBody(gamesResponse.body())
                }
                gamesResponse?.errorBody()

            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(
                    0,
                    GamesHomeFragment.getTag(owner),
                    "exception getArenaList challenge: ${e.message}"
                )
            }
        } else {
            // A null map is only logged; no handler runs.
            MiniAppManager.utils.logMessage(
                0,
                GamesHomeFragment.getTag(owner),
                "arena is null"
            )
        }
    }
}
