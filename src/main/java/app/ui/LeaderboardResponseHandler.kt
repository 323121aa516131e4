/*
 * Consumes a Retrofit leaderboard response for the LeaderBoardA screen. It hides the progress bar
 * first, renders the body of a 200 response, and in every other case shows a toast and closes the
 * activity.
 */
package app.ui

import android.view.View
import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA
import app.util.MiniAppManager
import retrofit2.Response

class LeaderboardResponseHandler(val activity: LeaderBoardA) : (Response<*>?) -> Unit {
    override fun invoke(response: Response<*>?) {
        activity.loading = true
        activity.binding.progressBarLoading.visibility = View.GONE
        if (response != null) {
            val code: Int = response.code()
            if (code == 200 && response.body() != null) {
                // This cast throws if the body has some other type.
                val leaderboardResponse = response.body() as LeaderboardResponse
                // mode is incremented before renderUi, so renderUi sees the new value.
                activity.mode++
                activity.renderUi(leaderboardResponse)
                return
            } else if (code == 401) {
                // Only a 401 overwrites the stored arena token; other failures leave it as it is.
                MiniAppManager.utils.putDataToSP(activity, MiniAppManager.utils.arenaTokenKey, "", MiniAppManager.PrefType.STRING)
                Toast.makeText(activity, "Couldn't get tournament details.", Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            } else {
                Toast.makeText(activity, "Couldn't get tournament details.", Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            }
        }
        // A null response ends up here.
        Toast.makeText(activity, "Couldn't get tournament details.", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
