/*
 * Handles the Retrofit response of a create-tournament request on the UGT screen. A 200 with a
 * body opens the new tournament's details and closes the screen. A 401 triggers one login retry
 * guarded by sortMode. Other codes show the server's error message or a generic toast.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import org.json.JSONObject
import retrofit2.Response

class CreateTournamentCallback(private val activity: UGT) : ((Any?) -> Unit) {
    override fun invoke(t: Any?) {
        // The cast throws if t is neither null nor a Response.
        val response = t as Response<*>?

        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                // sortMode is reset to 1 here, the value at which a 401 response is allowed to
                // retry.
                activity.sortMode = 1

                val tournament = response.body() as UserTournament
                UtilApi.Instance.sendEvent(activity, SdkEvent.TOURNAMENT_CREATED)
                Navigator.Instance.toUGTDetails(
                    activity,
                    tournament.tournamentId, tournament.tournamentName,
                    MiniAppManager.utils.defaultAvatarUrl, true
                )
                activity.finish()
            } else if (response.code() == 401) {
                // With sortMode at 1, a 401 bumps it to 2 and asks for login. A second 401 then
                // finds 2 and gives up, dismissing the loading dialog and closing the screen.
                if (activity.sortMode == 1) {
                    activity.sortMode++
                    activity.ensureLoggedIn()
                } else {
                    Toast.makeText(
                        activity,
                        "Couldn't get Tournament details. Please try later",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.loadingDialog.dismiss()
                    activity.finish()
                }
            } else {
                try {
                    // The error body is expected as JSON with errors.otherType. A missing body,
                    // invalid JSON or a missing key is logged and a generic toast is shown.
                    val error = response.errorBody()!!.string()
                    MiniAppManager.utils.logMessage(0, activity.tag, "!200 : $error")
                    val jsonObject = JSONObject(error)
                    Toast.makeText(
                        activity,
                        jsonObject.getJSONObject("errors").getString("otherType"),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    MiniAppManager.utils.logMessage(
                        0, activity.tag, "exception createUgTournament: " + e.message
                    )
                    Toast.makeText(activity, "Couldn't Create Tournament. Try Later!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            // A null response gets the same generic toast but, unlike the 401 path, leaves the
            // screen open.
            Toast.makeText(activity, "Couldn't Create Tournament. Try Later!", Toast.LENGTH_SHORT)
                .show()
        }

    }
}
