/*
 * Handles a game details response. When a response is present, it may launch gameplay, shows the
 * content in place of the shimmer, hands the response to the activity and starts two tab list
 * loads: one for the related category items and one for the similar recommendations. When the
 * response is null, it shows a toast and closes the activity. All state lives on the GameDetails
 * activity, whose two ready flags are reset here before either load starts.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.GameDetails
import app.util.MiniAppManager

/**
 * Callback handler for the game details response.
 * Fills the screen and requests the related and similar game lists,
 * or closes the screen when there is no response.
 */
class GameDetailsResultHandler(
    private val activity: GameDetails,
    private val shouldRefresh: Boolean
) : (GameDetailsResponse?) -> Unit {

    /**
     * Lets an instance be passed wherever a (GameDetailsResponse?) -> Unit callback is expected.
     */
    override fun invoke(response: GameDetailsResponse?) = handleResult(response)

    private fun handleResult(response: GameDetailsResponse?) {
        if (response != null) {
            try {
                // When refresh is requested and the user is subscribed, gameplay launches first,
                // and the screen is still filled below.
                if (shouldRefresh) {
                    val userSubscription = response.userSubscription
                    if (userSubscription?.isSubscribed == true) {
                        activity.launchGameplay(response.game, response)
                    }
                }
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.shimmerLayout.visibility = View.GONE
                activity.binding.contentLayout.visibility = View.VISIBLE
                activity.getJioGameDetails(response)
                // A null userDetails or leaders leaves the list null. A value that is not an
                // ArrayList makes the cast throw, and the catch below handles it.
                @Suppress("UNCHECKED_CAST")
                activity.leaderboardList = response.userDetails?.leaders as ArrayList<Any>?
                val game = response.game
                val defaultPlayType = game?.playType ?: "HTML"
                val catGames = response.catGames
                val relatedItems = catGames?.items
                val gameRecom = response.gameRecom
                val similarItems = gameRecom?.nodes
                // Only a play type of exactly "CLOUD" gives "3". A missing play type falls back to
                // "HTML" and so gives "1".
                val tabType = if (defaultPlayType == "CLOUD") "3" else "1"

                // Both ready flags start over, so the tabs wait for this load's two lists.
                activity.leaderboardReady = false
                activity.tabsReady = false

                // With no related items, no request is made: the flag is set at once and the tabs
                // are built with "CG". Otherwise only the first item's url and dp are sent, as
                // empty strings when missing.
                if (relatedItems.isNullOrEmpty()) {
                    activity.leaderboardReady = true
                    activity.setupTabs(tabType, "CG")
                } else {
                    activity.getTabList(
                        relatedItems[0]?.url ?: "",
                        relatedItems[0]?.dp ?: "",
                        defaultPlayType,
                        { result -> @Suppress("UNCHECKED_CAST") GameDetailsRecommendationHandler(activity, relatedItems, tabType)(result as ArrayList<Any>?) }
                    )
                }
                // Same pattern for the similar games, which set tabsReady or hand the result to
                // SimilarGamesCallback.
                if (similarItems.isNullOrEmpty()) {
                    activity.tabsReady = true
                    activity.setupTabs(tabType, "RG")
                } else {
                    activity.getTabList(
                        similarItems[0]?.url ?: "",
                        similarItems[0]?.dp ?: "",
                        defaultPlayType,
                        { result -> SimilarGamesCallback(activity, similarItems, tabType)(result) }
                    )
                }
            } catch (e: Exception) {
                // The activity is not finished here, so the screen keeps whatever state it reached
                // before the exception.
                MiniAppManager.utils.logMessage(0, activity.TAG, "exception, getGameDetails: ${e.message}")
            }
        } else {
            android.widget.Toast.makeText(
                activity,
                "Something Went Wrong! Please try again",
                android.widget.Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }
    }
}
