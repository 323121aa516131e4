package app.ui

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.lifecycle.y_2
import app.util.MiniAppManager
import org.json.JSONException
import org.json.JSONObject
import rt.c0_2
import rt.x_2

class TournamentViewModel : q0_2() {
    lateinit var gameTournamentList: AdConfigHolder

    fun initialize(context: Context) {
        gameTournamentList = AdConfigHolder(context)
    }

    /**
     * initialize must run first. Otherwise gameTournamentList is not set and reading it throws.
     */
    @Throws(JSONException::class)
    fun getLiveTournaments(gameName: String): y_2<Any?> {
        // Returned right away. It is filled through LiveDataCallback.
        val response = y_2<Any?>()

        // Only game_name varies. type is always LIVE and host_type always Admin.
        val bodyJson = JSONObject().apply {
            put("type", "LIVE")
            put("game_name", gameName)
            put("host_type", "Admin")
        }

        val request = c0_2.Companion.b(
            bodyJson.toString(),
            x_2.e.a("application/json; charset=utf-8")
        )

        val call = gameTournamentList.tracker.p(MiniAppManager.utils.getDefaultVersion(), request)
        call.p(LiveDataCallback(response))

        return response
    }
}
