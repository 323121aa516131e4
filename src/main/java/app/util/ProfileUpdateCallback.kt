/*
 * Handles the reply to a profile update. On a 200 status it marks the session as logged in and
 * caches the game id, pending game URL, selected game id and region given at construction, then
 * reports true. Any other status or a network failure reports false, and exceptions raised while
 * saving are caught and logged.
 */
package app.util

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileUpdateCallback(
    private val gameId: String,
    private val gameUrl: String,
    private val selectedGameId: String,
    private val region: String,
    private val callback: (Boolean) -> Unit
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // Values are saved before the callback runs, so a caller that gets true can read them
            // straight away.
            if (response.code() == 200) {
                MiniAppManager.utils.setLoggedIn(true)
                MiniAppManager.utils.setLastGameId(gameId)
                MiniAppManager.utils.setPendingGameUrl(gameUrl)
                MiniAppManager.utils.setSelectedGameId(selectedGameId)
                MiniAppManager.utils.setCachedRegion(region)
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, UtilApi.Instance.getTag(),
                "exception updateProfile: ${e.message}"
            )
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callback.invoke(false)
        MiniAppManager.utils.logMessage(
            0, UtilApi.Instance.getTag(),
            "onFailure updateProfile: ${t.message}"
        )
    }
}
