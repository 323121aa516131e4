/*
 * Login result handler for the UGT tournament screen. On success it stores the returned token in
 * shared preferences under the arena token key and reloads the tournament for gameId. Otherwise it
 * stops and hides the shimmer and shows the error animation.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import app.util.MiniAppManager

class UgtLoginCallback(
    val details: UGTDetails,
    val gameId: String
) : Function2<Boolean?, String, Unit> {

    /**
     * Only an explicit true counts as success. Both null and false take the failure path.
     */
    override fun invoke(success: Boolean?, jvToken: String) {
        if (success == true) {
            // The details screen serves as the Context for the preference write. The token is
            // written before the reload, so the reload can read it.
            MiniAppManager.utils.putDataToSP(details,
                MiniAppManager.utils.getArenaTokenKey(), jvToken,
                MiniAppManager.PrefType.STRING)

            // Login successful, retry loading the tournament
            UGTDetails.reloadTournamentDetails(details, gameId)
        } else {
            // Login failed: stop the shimmer and show the error layout
            try {
                // Any exception raised while reaching the binding or changing the views is caught
                // and logged below. If one is raised, the steps after it are skipped.
                UGTDetails.getViewBinding(details).shimmer.stopShimmer()
                UGTDetails.getViewBinding(details).shimmer.visibility = View.GONE

                UGTDetails.getViewBinding(details).lottieAnimationError.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Logged at level 0 under the screen's own tag.
                MiniAppManager.utils.logMessage(
                    0,
                    UGTDetails.getTag(details), "exception loginOrGetData: " + e.message
                )
            }
        }
    }
}
