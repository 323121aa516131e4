/*
 * Serves as a one-argument callback that ignores the checkout response it receives and
 * reinitialises GameDetails. It marks the user as a guest, stores the subscription's first level
 * name and trial days, and rebuilds the tab collections and pager adapter. It then loads the
 * game's data and shows the content layout.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.galsavik.jiogamessdk.activity.GameDetails
import kotlin.jvm.internal.Lambda
import navigation.utils

class GameDetailsInitializer(
    private val details: GameDetails,
    private val viewModel: GameDetailsResponse
) : Lambda<Unit>(1), Function1<CheckOutResponse, Unit> {

    override fun invoke(model: CheckOutResponse) {
        loadGameDetails()
    }

    private fun loadGameDetails() {
        utils.setGuest(true)
        // When the plan has no levels, the last recent game is set to an empty name.
        val lastRecentGame = viewModel.userSubscription?.levels?.get(0)?.name ?: ""
        utils.setLastRecentGame(lastRecentGame)
        // The trial's days go to the feed index; none maps to 0.
        val feedIndex: Int = when (viewModel.userSubscription?.trialDays) {
            null -> {
                0
            }
            else -> {
                viewModel.userSubscription?.trialDays ?: 0
            }
        }
        utils.setFeedIndex(feedIndex)
        // Clearing and then recreating the tab fields leaves no titles, fragments or data from an
        // earlier load; loadGameData runs only once the new adapter is in place.
        details.tabTitles = null
        details.tabFragments = null
        details.tabData = null
        details.pagerAdapter = null

        details.tabTitles = ArrayList()
        details.tabFragments = HashMap()
        details.tabData = HashMap()

        val fm: FragmentManager = details.supportFragmentManager
        val lifecycle = details.lifecycle
        details.pagerAdapter = TabPagerAdapter(details,fm, lifecycle)
        details.loadGameData(details.gameId,true)
        details.binding.contentLayout.visibility = View.VISIBLE

    }
}
