/*
 * Receives a login result for the view-all screen. On success it saves the token and loads the
 * category. On any other result it stops the loading shimmer and shows the action bar instead.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.ViewAllT
import app.util.MiniAppManager

class ViewAllLoginFunction(val viewAllActivity: ViewAllT) :
    Function2<Boolean?, String, Unit> {
    override fun invoke(isSuccessful: Boolean?, token: String) {
        handleLoginResult(isSuccessful, token)
    }

    fun handleLoginResult(isSuccessful: Boolean?, token: String) {
        // Only an explicit true counts as success. Both null and false take the failure path.
        if (isSuccessful == true) {
            // The token is saved under arenaTokenKey before loadCategory runs.
            MiniAppManager.putDataToSP(
                viewAllActivity,
                MiniAppManager.arenaTokenKey, token, MiniAppManager.PrefType.STRING
            )
            viewAllActivity.loadCategory()
        } else {
            // Any exception from these view updates is logged at level 0 with the activity's TAG
            // rather than thrown.
            try {
                viewAllActivity.binding.shimmerLayout.stopShimmer()
                viewAllActivity.binding.shimmerLayout.visibility = View.GONE
                viewAllActivity.binding.clActions.visibility = View.VISIBLE
            } catch (e: Exception) {
                MiniAppManager.logMessage(
                    0,
                    viewAllActivity.TAG,
                    "Exception loginOrGetData: " + e.message
                )
            }
        }
    }
}
