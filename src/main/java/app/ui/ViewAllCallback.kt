/*
 * Handles the result of an arena token request for the view-all screen. On success it stores the
 * token under arenaTokenKey and reloads the challenge data, and otherwise it stops and hides the
 * shimmer.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.ViewAllC8
import app.util.MiniAppManager
import app.util.MiniAppManager.utils

internal class ViewAllCallback(private val activity: ViewAllC8) : (Boolean?, String) -> Unit {
    override fun invoke(
        success: Boolean?,
        token: String,
    ) {
        // A null success is treated the same as failure.
        if (success == true) {
            utils.putDataToSP(
                activity, utils.arenaTokenKey, token, MiniAppManager.PrefType.STRING,
            )
            activity.loadChallengeData()
        } else {
            activity.binding.shimmerLayout.stopShimmer()
            activity.binding.shimmerLayout.visibility = View.GONE
        }
    }
}
