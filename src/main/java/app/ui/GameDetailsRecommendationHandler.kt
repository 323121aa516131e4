/*
 * Callback that gets a list of recommended items. When the list is non-empty it adds a "You May
 * Like" tab to the game details screen. It then builds the tabs whether or not that tab was added.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.GameDetails

class GameDetailsRecommendationHandler constructor(private val gameDetails: GameDetails, private val recommendations: List<JgsNodeItem?>, private val reuseKey: String) : (ArrayList<Any>?) -> Unit {

    override fun invoke(p1: ArrayList<Any>?) {
        val recommendationList = p1
        // The flag is set before the empty check, so it is true even when no recommendations came
        // back.
        gameDetails.leaderboardReady = true
        
        if (recommendationList != null && recommendationList.isNotEmpty()) {
            val tabTitles = gameDetails.tabTitles
            // If there is at least one title, the new tab goes second, at index 1. Otherwise it is
            // appended, which does nothing when tabTitles is null.
            if (tabTitles != null && tabTitles.isNotEmpty() && tabTitles.size >= 1) {
                gameDetails.tabTitles?.add(1, "You May Like")
            } else {
                gameDetails.tabTitles?.add("You May Like")
            }
            gameDetails.tabFragments?.put("You May Like", recommendationList)
            // recommendations must be non-empty here with a non-null first item, or this throws.
            gameDetails.tabData?.put("You May Like", recommendations[0]!!)
        }
        // This runs on both paths, so the tabs are built even when no recommendation list arrived.
        gameDetails.setupTabs(reuseKey, "CG")
    }
}
