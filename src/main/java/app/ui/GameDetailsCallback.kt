/*
 * Handles the Retrofit reply to a game-details request for a GamePlay activity. A 200 reply passes
 * the body to the activity's hero, played and save-game handlers. If no play URL is set yet, it
 * then builds one from the game's url plus an AkaToken query, taken from the activity or else from
 * shared preferences, and loads it. A 400 reply drops the game from the recent list. That case,
 * network failures, other codes and exceptions each show a toast and finish the activity.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.GamePlay
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameDetailsCallback(val activity: GamePlay, val gameId: String) : Callback<GameDetailsResponse> {
    /**
     * Transport failures such as no connection or timeouts land here and are logged at level 0
     * under the activity's tag.
     */
    override fun onFailure(call: Call<GameDetailsResponse>, t: Throwable) {
        MiniAppManager.utils.logMessage(
            0,
            activity.tag,
            "onFailure getGameDetails: " + t.message
        )
        // Toast duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Something went wrong!", 0).show()
        activity.finish()
    }

    override fun onResponse(call: Call<GameDetailsResponse>, response: Response<GameDetailsResponse>) {
        if (response.code() == 200) {
            // A failed cast or a throw while applying the details is logged, and the activity
            // ends after a toast.
            try {
                val gameDetailsResponse: GameDetailsResponse? =
                    response.body() as GameDetailsResponse?
                GamePlay.onHeroObject(activity, gameDetailsResponse)
                GamePlay.onGamePlayed(activity, gameDetailsResponse)
                GamePlay.onSaveGame(activity, gameDetailsResponse)
                // When the activity already has a play URL, nothing is loaded here and the
                // activity stays open.
                if (activity.gamePlayUrl.length == 0) {
                    if (activity.cdnToken.length == 0) {
                        val utils = MiniAppManager.utils
                        val cdnToken = utils.getDataFromSP(
                            activity,
                            utils.getCdnTokenKey(),
                            MiniAppManager.PrefType.STRING
                        )
                        // A missing stored token becomes an empty string, so the URL then ends in
                        // "AkaToken=" with nothing after it; the same token is also stored as the
                        // current game name.
                        activity.cdnToken = (cdnToken ?: "").toString()
                        utils.setCurrentGameName(activity.cdnToken)
                        // A null body or game turns into the text "null" before "/index.html",
                        // because string concatenation prints null. For example, url a/b with
                        // token t gives a/b/index.html?AkaToken=t, and orientation falls back to
                        // 0.
                        val gameUrl = gameDetailsResponse?.game?.url
                        GamePlay.onLoadGameUrl(
                            activity,
                            gameId,
                            gameDetailsResponse?.game?.orientation ?: 0,
                            gameUrl + "/index.html?AkaToken=" + activity.cdnToken
                        )
                    } else {
                        val gameUrl = gameDetailsResponse?.game?.url
                        GamePlay.onLoadGameUrl(
                            activity,
                            gameId,
                            gameDetailsResponse?.game?.orientation ?: 0,
                            gameUrl + "/index.html?AkaToken=" + activity.cdnToken
                        )
                    }
                }
            } catch (e: Exception) {
                val className = GameDetailsCallback::class.java.simpleName
                MiniAppManager.utils.logMessage(
                    0,
                    className,
                    "Exception getGameDetails: " + e.message
                )
                Toast.makeText(activity, "Something went wrong!", 0).show()
                activity.finish()
            }
        } else if (response.code() == 400) {
            // A 400 is taken to mean the game is unavailable, so it is also removed from the
            // recent games before closing.
            Toast.makeText(activity, "Game Not Available!", 0).show()
            MiniAppManager.utils.removeRecentGameById(activity, gameId)
            activity.finish()
        } else {
            Toast.makeText(activity, "Something went wrong!", 0).show()
            activity.finish()
        }
    }
}
