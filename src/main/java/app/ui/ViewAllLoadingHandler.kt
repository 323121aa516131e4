/*
 * Callback run after the view-all screen checks for data. On success it stores the returned token
 * and loads challenges; otherwise it stops the loading shimmer.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.ViewAllC7
import app.util.MiniAppManager

class ViewAllLoadingHandler(private val viewAll: ViewAllC7):(Boolean?,String)->Unit {
    override fun invoke(isDataAvailable: Boolean?, token: String)  {
        if (isDataAvailable == true){
            // The token is saved before loadChallenges, so the load can use it.
            MiniAppManager.utils.putDataToSP(viewAll, MiniAppManager.utils.arenaTokenKey, token, MiniAppManager.PrefType.STRING)
            viewAll.loadChallenges()
        }
        else{
            viewAll.binding.shimmerLayout.stopShimmer()
            viewAll.binding.shimmerLayout.visibility = View.GONE
        }
    }
}
