/*
 * Handles the arena home request result for ArenaHomeFragment. A 200 response with a body ends the
 * loading state and is parsed. A 401 clears the stored arena token. A 401 or a null response
 * reloads once, and any other failure shows the failed UI. The fragment's pageNumber serves as the
 * retry guard.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.MiniAppManager
import retrofit2.Response

class ArenaResponseHandler(
    private val arenaFragment: ArenaHomeFragment,
    private val activity: FragmentActivity
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The arena home LiveData carries the retrofit response, or null when the request failed.
        val response = value as Response<Any?>?
        MiniAppManager.utils.ready = false
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                arenaFragment.apply {
                    binding.shimmerLayout.stopShimmer()
                    binding.loadingLayout.visibility = View.GONE
                    // pageNumber is reset to 1 after a success, so a later failure can again retry
                    // once.
                    pageNumber = 1
                    parseArenaHome(response.body() as HomeResponseUpdated)
                }
            } else {
                arenaFragment.apply {
                    if (response.code() == 401) {
                        MiniAppManager.utils.putDataToSP(
                            this@ArenaResponseHandler.activity,
                            MiniAppManager.utils.arenaTokenKey, "",
                            MiniAppManager.PrefType.STRING
                        )
                        if (pageNumber == 1) {
                            // On the first failure pageNumber goes from 1 to 2 and the page
                            // reloads. If that reload also fails, pageNumber is already 2, so the
                            // failed UI is shown instead.
                            pageNumber++
                            loadArenaHome()
                        } else
                            showFailedUi()
                        return
                    }
                    showFailedUi()
                }
            }
        } else {
            arenaFragment.apply {
                if (pageNumber == 1) {
                    pageNumber++
                    loadArenaHome()
                } else
                    showFailedUi()
            }
        }
    }
}
