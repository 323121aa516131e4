/*
 * Reports a tournament-creation sign-in result to the UGT activity. On true, it saves the token
 * under the arena token key and fetches the game config. False or null shows a toast and closes
 * the activity, logging any exception. invoke only forwards its two arguments to showResult.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import kotlin.jvm.internal.Lambda
import navigation.utils

class TournamentCreateCallback(private val activity: UGT) : Lambda<Unit>(2), Function2<Boolean?, String, Unit> {

    fun showResult(isSignedIn: Boolean?, token: String) {
        if (isSignedIn == true) {
            utils.putDataToSP(activity, utils.getArenaTokenKey(), token, app.util.PrefType.STRING)
            activity.fetchGameConfig()
        } else {
            try {
                Toast.makeText(
                    activity,
                    "Cannot create tournament right now. Please try later",
                    Toast.LENGTH_SHORT
                ).show()
                activity.finish()
            } catch (e: Exception) {
                utils.logMessage(0, activity.tag,"Exception loginOrGetData: " + e.message)
            }
        }
    }

    override fun invoke(p1: Boolean?, p2: String) {
        showResult(p1, p2)
    }
}
