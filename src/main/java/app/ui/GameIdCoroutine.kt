/*
 * Logs a game id and passes it to the callback together with the given context, as a map keyed
 * game_id.
 */
package app.ui

import android.content.Context
import android.util.Log
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import app.util.MiniAppManager

suspend fun Subscription.gameIdCoroutine(gameId : String,callback:(Context, HashMap<String, String>) -> Unit,context: Context){
    MiniAppManager.utils.logMessage(
        Log.INFO,
        this.TAG!!,
        "gameID: $gameId"
    )
    val m = HashMap<String, String>();
    // An empty id gives the callback an empty map, with no game_id entry.
    if (gameId.isNotEmpty()) m["game_id"] = gameId
    callback(context,m)
}
