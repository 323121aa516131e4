/*
 * Handles the result of an arena login on a TournamentStory. On success it saves the token as a
 * string preference and loads tournaments for the story's game. Otherwise it ends the loading
 * shimmer and shows the content.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.TournamentStory
import app.util.MiniAppUtils
import app.util.MiniAppManager.PrefType

class TournamentLoginHandler(private val story: TournamentStory) : (Boolean?, String) -> Unit {
    override fun invoke(success: Boolean?, token: String) {
        // A null result counts as a failure, just like false.
        if (success == true) {
            // Store the arena token and load tournaments
            MiniAppUtils.putDataToSP(
                story,
                MiniAppUtils.arenaTokenKey,
                token,
                PrefType.STRING
            )
            story.loadTournamentsFor(story.gameName)
        } else {
            // Stop shimmer effect and show content view when login fails
            try {
                story.binding.shimmerLayout.stopShimmer()
                story.binding.shimmerLayout.visibility = View.GONE
                story.binding.contentView.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Errors from touching the binding are logged under the story's TAG and are not
                // rethrown.
                MiniAppUtils.logMessage(0, story.TAG, "Exception loginOrGetData: ${e.message}")
            }
        }
    }
}
