/*
 * Handles the challenge request result for ViewAllC8. A 200 response with a body swaps the shimmer
 * for the list and fills it with the challenge's tasks. A 401 clears the stored arena token and
 * refetches once, guarded by the activity's pageState.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.galsavik.jiogamessdk.activity.arena.ViewAllC8
import app.util.MiniAppManager
import retrofit2.Response

class ViewAllResponseHandler(
    private val activity: ViewAllC8
) : (Response<Any?>?) -> Unit {

    override fun invoke(rsp: Response<Any?>?) {
        if (rsp != null) {
            if (rsp.code() == 200 && rsp.body() != null) {
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.shimmerLayout.visibility = View.GONE

                activity.binding.recyclerView.visibility = View.VISIBLE

                if (rsp.body() != null) {
                    // The body comes untyped (ArenaApi.getChallenges answers Object): read it as the challenge.
                    val rspData = Gson().run { fromJson(toJson(rsp.body()), Challenge::class.java) }
                    activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    // A null tasks list becomes an empty list. challengeType comes from the
                    // activity, while challengeId and slotId come from the response.
                    activity.binding.recyclerView.adapter =
                        ContentAdapter(activity, rspData.tasks.orEmpty(), activity.challengeType, rspData.challengeId, rspData.slotId)
                } else Toast.makeText(
                    activity,
                    "Something went wrong, Please try again latter!!",
                    Toast.LENGTH_SHORT
                )
                    .show()

            } else {
                // Any other code, and a null response, change no views.
                if (rsp.code() == 401) {
                    MiniAppManager.utils.putDataToSP(
                        activity,
                        MiniAppManager.utils.arenaTokenKey,
                        "",
                        MiniAppManager.PrefType.STRING
                    )
                    // Only the first 401 refetches: pageState goes from 1 to 2, so a second 401
                    // clears the token again but stops there.
                    if (activity.pageState == 1) {
                        activity.pageState++
                        activity.fetchData()
                    }
                }
            }
        }
    }
}
