/*
 * Callback for the tournament list request that updates TournamentFragment from the response. A
 * 200 with a body passes the body on as the list. A first 401 retries once, tracked through
 * defaultFilterMode; a later one clears the stored arena token. Any other code, or a null
 * response, shows the header, hides retry and the shimmer, and logs.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.MiniAppManager
import retrofit2.Response

class TournamentResponseHandler(private val fragment: TournamentFragment, private val activity: FragmentActivity) : (Response<Any?>?) -> Unit {
	override fun invoke(p1: Response<Any?>?) {
		handleResponse(p1)
	}
	public fun handleResponse(response: Response<Any?>?) {
		if (response != null) {
			if (response.code() == 200 && response.body() != null) {
				// Setting this back to 1 after a success allows one retry again on a later 401.
				fragment.defaultFilterMode = 1
				
				val tournaments = response.body()
				fragment.onTournamentsLoaded(tournaments as List<Tournament>)
			} else if (response.code() == 401) {
				// A value of 1 means no retry has happened yet: it becomes 2 and the request
				// repeats. Any other value clears the token instead.
				if (fragment.defaultFilterMode == 1) {
					fragment.defaultFilterMode = (fragment.defaultFilterMode + 1)
					fragment.retryTournaments()
				} else {
					(MiniAppManager.utils.putDataToSP(activity, MiniAppManager.utils.arenaTokenKey, "", MiniAppManager.PrefType.STRING))
					fragment.binding.contentLayout.setVisibility(View.VISIBLE)
				}
			} else {
				// Any exception from these view updates is only logged.
				try {
					val binding = fragment.binding
					binding.headerLayout.setVisibility(View.VISIBLE)
					binding.retryButton.setVisibility(View.GONE)
					binding.shimmerLayout.stopShimmer()
					binding.shimmerLayout.setVisibility(View.GONE)
					MiniAppManager.utils.logMessage(0, fragment.logTag, "tournament list is null")
				} catch (e: Exception) {
					MiniAppManager.utils.logMessage(
						0,
						fragment.javaClass.getSimpleName(),
						"Exception null list getTournament: " + e.message
					)
				}
			}
		} else {
			try {
				val binding = fragment.binding
				binding.headerLayout.setVisibility(View.VISIBLE)
				binding.retryButton.setVisibility(View.GONE)
				binding.shimmerLayout.stopShimmer()
				binding.shimmerLayout.setVisibility(View.GONE)
				MiniAppManager.utils.logMessage(0, fragment.logTag, "tournament list is null")
			} catch (e: java.lang.Exception) {
				MiniAppManager.utils.logMessage(
					0,
					fragment.javaClass.getSimpleName(),
					"Exception getTournament: " + e.message
				)
			}
		}
	}
}
