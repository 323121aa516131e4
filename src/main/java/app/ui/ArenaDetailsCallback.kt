/*
 * Handles the reply to a game-details request for a GPArena screen. A 200 reply copies play URL,
 * orientation, name and id into the arena, fills an empty CDN token from shared preferences, and
 * loads the game page. A 401 clears the stored arena token and retries auth once, counted through
 * arena.fabPosition. Other codes log, toast and finish the screen.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.arena.GPArena
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArenaDetailsCallback(private val arena: GPArena) : Callback<Any> {
    /**
     * Transport failures only log; the arena stays open and nothing is retried.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        val u = MiniAppManager.utils
        u.logMessage(1, arena.logTag, "onFailure getGameDetails")
        u.logMessage(0, ArenaDetailsCallback::class.java.simpleName, "Exception getGameDetails: ${t.message}")
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.code() == 200) {
            val body = response.body() as TournamentIdResponse?
            if (arena.cdnToken.isEmpty()) {
                val u = MiniAppManager.utils
                arena.cdnToken = (u.getDataFromSP(arena, u.cdnTokenKey, MiniAppManager.PrefType.STRING) ?: "").toString()
                u.currentGameName = arena.cdnToken
            }
            // Missing body fields fall back to empty strings, and orientation falls back to 1.
            arena.gamePlayUrl = body?.playUrl ?: ""
            arena.orientation = body?.orientation ?: 1
            arena.gameName = body?.gameName ?: ""
            arena.gameId = body?.gameId ?: ""
            // With playUrl p and token t, the page loaded is p/index.html?AkaToken=t.
            arena.loadGamePage(arena.orientation, "${arena.gamePlayUrl}/index.html?AkaToken=${arena.cdnToken}")
        } else if (response.code() == 401) {
            val u = MiniAppManager.utils
            u.putDataToSP(arena, u.arenaTokenKey, "", MiniAppManager.PrefType.STRING)
            // fabPosition acts as the attempt count here: at 1 it becomes 2 and auth is resolved
            // again. A 401 that arrives while fabPosition is not 1 gives up.
            if (arena.fabPosition == 1) {
                arena.fabPosition = arena.fabPosition + 1
                arena.resolveAuthAndLoad()
            } else {
                u.logMessage(0, arena.logTag, "get tournament failed, retry count: ${arena.fabPosition}")
                Toast.makeText(arena, "Something went wrong!!", Toast.LENGTH_SHORT).show()
                arena.finish()
            }
        } else {
            MiniAppManager.utils.logMessage(0, arena.logTag, "get tournament detail failed(${response.code()})")
            Toast.makeText(arena, "Something went wrong!!", Toast.LENGTH_SHORT).show()
            arena.finish()
        }
    }
}
