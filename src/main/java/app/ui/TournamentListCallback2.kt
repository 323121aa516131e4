/*
 * Handles a tournament-list response for TournamentFragment2 and is invoked as a plain function. A
 * 200 with a body sets the tab to 1 and passes the list to updateEvents. A 401 on tab 1 moves to
 * tab 2 and asks for completed tournaments. A 401 on any other tab clears the stored arena token
 * and shows the content layout. Other codes and a null response show the header, hide the retry
 * button and shimmer, and log the outcome.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.MiniAppManager
import retrofit2.Response

class TournamentListCallback2(
    private val fragment: TournamentFragment2,
    private val activity: FragmentActivity
) : (Response<Any>?) -> Unit {
    
    override fun invoke(response: Response<Any>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                fragment.selectedTab = 1
                val t = response.body() as List<Tournament>
                fragment.updateEvents(t)
            } else if (response.code() == 401) {
                // For example, a 401 with selectedTab 1 bumps it to 2 and fetches completed
                // tournaments. Any later 401 that arrives while the tab is still 2 goes to the
                // branch that clears the token, so the fallback is not repeated.
                if (fragment.selectedTab == 1) {
                    fragment.selectedTab = fragment.selectedTab + 1
                    fragment.fetchCompletedTournaments()
                } else {
                    // This stores an empty string under arenaTokenKey rather than removing the
                    // key.
                    MiniAppManager.utils.putDataToSP(activity, MiniAppManager.utils.arenaTokenKey, "", MiniAppManager.PrefType.STRING)
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                }
            } else {
                // Exceptions from these view updates are caught and only logged.
                try {
                    fragment.binding.headerLayout.visibility = View.VISIBLE
                    fragment.binding.retryButton.visibility = View.GONE
                    fragment.binding.shimmerLayout.stopShimmer()
                    fragment.binding.shimmerLayout.visibility = View.GONE
                    MiniAppManager.utils.logMessage(0, TournamentFragment2::class.java.simpleName, "tournament list response !200")
                } catch (e: Exception) {
                    MiniAppManager.utils.logMessage(0, TournamentFragment2::class.java.simpleName, "Exception !200 getTournamentList: ${e.message}")
                }
            }
        } else {
            try {
                fragment.binding.headerLayout.visibility = View.VISIBLE
                fragment.binding.retryButton.visibility = View.GONE
                fragment.binding.shimmerLayout.stopShimmer()
                fragment.binding.shimmerLayout.visibility = View.GONE
                MiniAppManager.utils.logMessage(0, TournamentFragment2::class.java.simpleName, "tournament list is null")
            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(0, TournamentFragment2::class.java.simpleName, "Exception null list getTournamentList: ${e.message}")
            }
        }
    }
}
