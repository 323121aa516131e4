/*
 * Logs the outcome of a game request and reports nothing back to a caller: a 200 status logs at
 * level 4, while any other status or a transport failure logs at level 0, all with an empty tag.
 */
package app.util

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteGameCallback(
) : Callback<JSONObject> {
    override fun onResponse(
        call: Call<JSONObject>,
        response: Response<JSONObject>
    ) {
        if (response.code() == 200) {
            MiniAppManager.utils.logMessage(4, "", "added to recent game")
        } else {
            MiniAppManager.utils.logMessage(0, "", "!200 add to fav game")
        }
    }

    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
        MiniAppManager.utils.logMessage(0, "", "onFailure added to fav game")
    }
}
