/*
 * Handles the challenges response for the view-all screen. A 200 with a body builds the challenge
 * list. A 401 clears the stored token and retries once. Other codes and a null response change
 * nothing, so the shimmer keeps running.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.galsavik.jiogamessdk.activity.arena.ViewAllC7
import app.util.MiniAppManager
import retrofit2.Response

class ViewAllResponseHandler2(private val viewAll: ViewAllC7):(Any?)->Unit {
    override fun invoke(result: Any?) {
        val response = result as Response<*>?
        if (response != null) {
            // The shimmer stops only in this success branch.
            if((response.code() ==200) && (response.body() != null)) {
                viewAll.binding.shimmerLayout.stopShimmer()
                viewAll.binding.shimmerLayout.visibility = View.GONE
                viewAll.binding.rvChallenges.visibility = View.VISIBLE
                if (response.body() != null) {
                    // The body comes untyped (ArenaApi.getChallenges answers Object): read it as the challenge.
                    val challenge = Gson().run { fromJson(toJson(response.body()), Challenge::class.java) }
                    // Null tasks become an empty list and null task entries are dropped.
                    viewAll.viewAllC7Adapter = HomeAdapter(viewAll, challenge.tasks.orEmpty().filterNotNull(), viewAll.challengeType, challenge.challengeId, challenge.slotId)
                    viewAll.binding.rvChallenges.layoutManager = LinearLayoutManager(viewAll)
                    // A new adapter replaces the old one on every successful response.
                    viewAll.binding.rvChallenges.adapter = viewAll.viewAllC7Adapter

                } else {
                    Toast.makeText(viewAll, "Something went wrong, Please try again latter!!", Toast.LENGTH_SHORT)
                        .show()

                }
            }
            else if(response.code() == 401){
                // Storing an empty string clears the token, so the next request has to get a new
                // one.
                MiniAppManager.utils.putDataToSP(viewAll, MiniAppManager.utils.arenaTokenKey, "", MiniAppManager.PrefType.STRING)
                // The retry happens only from page 1. Bumping the page to 2 stops a second 401
                // from retrying again.
                if (viewAll.currentPage == 1) {
                    viewAll.currentPage = viewAll.currentPage + 1
                    viewAll.refreshChallenges()

                }
            }
        }
    }
}
