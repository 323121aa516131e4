/*
 * Handles a leaderboard response for the post-score dialog. A 200 with a body resets the page
 * counter, hides the progress bar, bumps the leaderboard type and hands the body to the dialog for
 * parsing. A 401 on the first attempt advances the page counter and calls the dialog's
 * submitIfNeeded again. A second 401 clears the stored arena token. Every other outcome, including
 * a null response, shows a generic toast and finishes the host activity.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager
import retrofit2.Response

internal class FragmentResponseHandler(
    private val fragment: PostScoreDialog,
    private val activity: FragmentActivity
    ) : Lambda<Unit>(1), Function1<Response<LeaderboardResponse>?, Unit> {
    override fun invoke(t: Response<LeaderboardResponse>?) {
        if (t != null) {
            if (t.code() == 200 && t.body() != null) {
                fragment.nextPage = 1
                fragment.canLoad = true
                fragment.binding.progressBar.visibility = View.INVISIBLE
                val k1 = t.body() as LeaderboardResponse
                // leaderboardType is incremented before parsing, so parseLeaderBoard sees the new
                // value.
                fragment.leaderboardType++
                fragment.parseLeaderBoard(k1)
                return
            } else {
                if (t.code() == 401) {
                    // nextPage doubles as a retry marker: a success leaves it at 1, so the first
                    // 401 moves it to 2 and retries, and a 401 while it is 2 ends the flow.
                    if (fragment.nextPage == 1) {
                        fragment.nextPage += 1
                        fragment.submitIfNeeded()
                    } else {
                        //on error
                        MiniAppManager.utils.putDataToSP(
                            activity,
                            MiniAppManager.utils.getArenaTokenKey(),
                            "",
                            MiniAppManager.PrefType.STRING
                        )
                        Toast.makeText(
                            fragment.context,
                            "Something Went Wrong!",
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.activity?.finish()
                    }
                } else {
                    //on error
                    Toast.makeText(
                        fragment.context,
                        "Something Went Wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.activity?.finish()
                }
            }
        } else {
            //on error
            Toast.makeText(
                fragment.context,
                "Something Went Wrong!",
                Toast.LENGTH_SHORT
            ).show()
            fragment.activity?.finish()
        }
    }
}
