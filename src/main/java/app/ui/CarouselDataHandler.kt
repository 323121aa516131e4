/*
 * Handles the esports carousel response for EsportsFragment: it logs the tournament count from the
 * response body and passes a non-null body list, with the activity, to
 * EsportsFragment.applyCarousalData.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.util.MiniAppManager
import retrofit2.Response

internal class CarouselDataHandler(
    private val owner: EsportsFragment,
    private val activity: FragmentActivity
) : (Response<*>?) -> Unit {

    override fun invoke(response: Response<*>?) {
        val util = MiniAppManager.utils
        // Ready is cleared on every call, before the null check, so a null response also leaves it
        // false.
        util.setReady(false)

        if (response != null) {
            val dataList = response.body() as ArrayList<*>?
            val count = dataList?.size ?: 0
            util.logMessage(1, EsportsFragment.getTag(owner), "carousel data, total tournaments: $count")

            val bodyList = response.body() as ArrayList<CarouselResponseItem>?
            if (bodyList != null) {
                EsportsFragment.applyCarousalData(owner, bodyList, activity)
            }
        }
    }
}
