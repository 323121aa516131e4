/*
 * Handles the winners-list response for WinnersFragment. A 200 with a body marks data as loaded,
 * advances pageNumber and shows the body as a WinnersResponse. A 401 calls getData again once, and
 * on a second 401 overwrites the saved arena token. Any other code or a null response is logged
 * and shows a generic error toast.
 */
package app.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager
import retrofit2.Response

class DataResponseHandler(
    @JvmField val fragment: WinnersFragment,
    @JvmField val activity: FragmentActivity
) : Lambda<Unit>(1), (Response<*>?) -> Unit {

    override fun invoke(response: Response<*>?) {
        if (response != null) {
            // A 200 with a null body does not match here and falls to the generic error branch,
            // not the 401 one.
            if (response.code() == 200 && response.body() != null) {
                val winnersFragment = fragment
                // Setting retryCount back to 1 re-arms the single 401 retry for the next request.
                winnersFragment.retryCount = 1
                winnersFragment.dataLoaded = true
                winnersFragment.pageNumber++
                val body = response.body()
                winnersFragment.showData(body!! as WinnersResponse)
            } else if (response.code() == 401) {
                val winnersFragment = fragment
                val count = winnersFragment.retryCount
                // Retry once; on a second 401 the stored token is cleared
                if (count == 1) {
                    // Example: the first 401 sees count 1, stores 2 and calls getData again; if
                    // that also returns 401, count is 2 and the else branch runs.
                    winnersFragment.retryCount = count + 1
                    winnersFragment.getData()
                } else {
                    MiniAppManager.putDataToSP(activity, MiniAppManager.getArenaTokenKey(), "", MiniAppManager.PrefType.STRING)
                    Toast.makeText(fragment.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            } else {
                MiniAppManager.logMessage(0, fragment.TAG, "getData !200 && !401 ")
                Toast.makeText(fragment.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        } else {
            MiniAppManager.logMessage(0, fragment.TAG, "getData null response ")
            Toast.makeText(fragment.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }
}
