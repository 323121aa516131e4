/*
 * Handles a login result for TournamentFragment2. On success it saves the returned token as a
 * string preference under the arena token key and reloads tournaments with the same request body.
 * A false or null result stops the shimmer placeholder and shows the content layout instead.
 */
package app.ui

import android.content.Context
import android.view.View
import navigation.Utils
import okhttp3.RequestBody

class LoginResultHandler(
    val context: Context,
    val fragment: TournamentFragment2,
    val requestBody: RequestBody
) : (Boolean?, String) -> Unit {
    override fun invoke(success: Boolean?, token: String) {
        if (success == true) {
            Utils.putDataToSP(
                context,
                Utils.getArenaTokenKey(),
                token,
                app.util.MiniAppManager.PrefType.STRING
            )
            fragment.loadTournaments(requestBody)
        } else {
            // Exceptions thrown while touching the binding are logged at level 0 rather than
            // rethrown.
            try {
                fragment.binding.shimmerLayout.stopShimmer()
                fragment.binding.shimmerLayout.visibility = View.GONE
                fragment.binding.contentLayout.visibility = View.VISIBLE

            } catch (e: Exception) {
                Utils.logMessage(
                    0,
                    fragment.javaClass.simpleName,
                    "Exception loginOrGetData: ${e.message}"
                )
            }
        }
    }
}
