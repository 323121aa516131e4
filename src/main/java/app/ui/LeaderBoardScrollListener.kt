/*
 * Loads more leaderboard entries when scrolling settles at the bottom while the activity's loading
 * flag is set. It stops if the entries already match the player's score count. Otherwise it
 * fetches directly when an arena token is stored, or verifies the token with the stored cookie
 * first.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager
import app.util.UtilApi
import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA

internal class LeaderBoardScrollListener(private val activity: LeaderBoardA) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (!recyclerView.canScrollVertically(1) &&
            newState == RecyclerView.SCROLL_STATE_IDLE &&
            activity.loading
        ) {
            // The list counts as complete when the entry count equals selfScore or selfScore - 1,
            // for example 49 or 50 entries with selfScore 50. A null entries list never matches
            // and falls through to fetching.
            if (activity.entries?.size ==
                activity.selfScore ||
                activity.entries?.size ==
                activity.selfScore - 1
            ) {
                // End of the list
            } else {
                // An empty or missing token goes through verifyToken, and
                // TournamentDetailsCallback handles the outcome.
                when (val tokenStr = (MiniAppManager.utils.getDataFromSP(activity,MiniAppManager.utils.arenaTokenKey,MiniAppManager.PrefType.STRING) ?: "").toString()) {
                    "" -> {
                        val cookieStr = (MiniAppManager.utils.getDataFromSP(activity,MiniAppManager.utils.cookieKey,MiniAppManager.PrefType.STRING) ?: "").toString()
                        UtilApi.verifyToken(
                            activity,
                            cookieStr,
                            TournamentDetailsCallback(activity)
                        )
                    }

                    else -> {
                        activity.triggerFetch()
                    }
                }
            }
        }
    }
}
