/*
 * Callback for a tournament details request on a LeaderBoardA screen. On success it saves the
 * token with putDataToSP under getArenaTokenKey() and calls triggerFetch; otherwise it shows a
 * toast and finishes the activity.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA
import app.util.MiniAppManager

class TournamentDetailsCallback(
    private val activity: LeaderBoardA
) : (Boolean?, String) -> Unit {
    override fun invoke(success: Boolean?, token: String) {
        // A null result is treated the same as false.
        if (success == true) {
            MiniAppManager.putDataToSP(
                activity,
                MiniAppManager.getArenaTokenKey(),
                token,
                MiniAppManager.PrefType.STRING
            )
            activity.triggerFetch()
        } else {
            // An exception from the toast or finish is logged with the activity's tag.
            try {
                Toast.makeText(activity, "Couldn't get tournament details.", Toast.LENGTH_SHORT)
                    .show()
                activity.finish()
            } catch (e: Exception) {
                MiniAppManager.logMessage(
                    0, activity.tag, "loginOrGetData: " + e.message
                )
            }
        }
    }
}
