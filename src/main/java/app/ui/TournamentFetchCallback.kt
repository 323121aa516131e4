package app.ui

import app.util.LogUtils
import org.json.JSONObject
import retrofit2.Response

/**
 * Takes the arena list responses keyed by request id and hands the first successful body
 * back to the fragment. Failures are only logged.
 */
class TournamentFetchCallback(
    private val owner: GamesHomeFragment,
    private val tournamentId: Int,
    private val tournamentName: String,
    private val payload: JSONObject
) : (Map<Int, Response<ViewAllResponse>?>?) -> Unit {

    /**
     * Only the first entry of the map is used; any further request ids are ignored.
     */
    override fun invoke(arena: Map<Int, Response<ViewAllResponse>?>?) {
        if (arena != null) {
            try {
                // first() throws on an empty map, which the catch below turns into a log line
                // instead of a crash.
                val firstKey = arena.keys.first()
                val viewAllResponse = arena[firstKey]
                val data = viewAllResponse?.body()
                // A non-200 code or an empty body is dropped without any log.
                if (viewAllResponse != null && viewAllResponse.code() == 200 && data != null) {
                    GamesHomeFragment.updateArenaTournament(owner, tournamentId, tournamentName, payload, data)
                }
            } catch (e: Exception) {
                LogUtils.logMessage(0, GamesHomeFragment.getTag(owner), "exception getArenaList tournament: ${e.message}")
            }
        } else {
            LogUtils.logMessage(0, GamesHomeFragment.getTag(owner), "arena is null")
        }
    }
}
