/*
 * Continues a pending request for TournamentFragment once a token result arrives. On success it
 * saves the token and hands the held RequestBody to onRequestReady. Otherwise it stops the loading
 * shimmer and shows the content layout.
 */
package app.ui

import android.content.Context
import okhttp3.RequestBody
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class OnGoingResultHandler(
    @JvmField val context: Context,
    @JvmField val mainFragment: TournamentFragment,
    @JvmField val listener: RequestBody
) : Lambda<Unit>(2), (Boolean?, String) -> Unit {

    override fun invoke(result: Boolean?, token: String) {
        handleResult(result, token)
    }

    fun handleResult(success: Boolean?, token: String) {
        // Only an explicit true counts as success; both null and false take the else branch.
        if (success == true) {
            // Store the new token, then continue with the pending request
            MiniAppManager.putDataToSP(context, MiniAppManager.getArenaTokenKey(), token, MiniAppManager.PrefType.STRING)
            mainFragment.onRequestReady(listener)
        } else {
            try {
                mainFragment.binding.shimmerLayout.stopShimmer()
                mainFragment.binding.shimmerLayout.setVisibility(8)
                mainFragment.binding.contentLayout.setVisibility(0)
            } catch (e: Exception) {
                val simpleName = mainFragment.javaClass.simpleName
                MiniAppManager.logMessage(0, simpleName, "Exception MTOnGoing: " + e.message)
            }
        }
    }
}
