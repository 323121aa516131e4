/*
 * Fetches live admin-hosted tournaments for a game. initialize must run first to create the
 * AdConfigHolder, since getLiveTournaments reads the lateinit field and throws otherwise.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.util.MiniAppManager
import org.json.JSONException
import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

class TournamentViewModel : ViewModel() {
    lateinit var gameTournamentList: AdConfigHolder

    fun initialize(context: Context) {
        gameTournamentList = AdConfigHolder(context)
    }

    @Throws(JSONException::class)
    fun getLiveTournaments(gameName: String): MutableLiveData<Any?> {
        val response = MutableLiveData<Any?>()

        // For gameName Ludo the body is {"type":"LIVE","game_name":"Ludo","host_type":"Admin"}.
        val bodyJson = JSONObject().apply {
            put("type", "LIVE")
            put("game_name", gameName)
            put("host_type", "Admin")
        }

        val request = bodyJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )

        val call = gameTournamentList.tracker.getTournaments(MiniAppManager.utils.getDefaultVersion(), request)
        // The call is queued, so the returned LiveData stays empty until LiveDataCallback sets it;
        // each call makes a new LiveData.
        call.enqueue(LiveDataCallback(response as MutableLiveData<retrofit2.Response<List<Tournament>>?>))

        return response
    }
}
