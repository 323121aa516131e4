/*
 * Starts an ad load for a grid cell the first time its adSpot value is seen. The value is recorded
 * in the shared MiniAppManager.utils.seenGameIds set, and AdSpotCoroutine then loads the ad on the
 * IO dispatcher.
 */
package app.ui

import android.content.Context
import com.galsavik.jioads.adinterfaces.JioAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.util.MiniAppManager

public class AdSpotViewHolder(
    public val binding: FrameGridBinding,
    context: Context,
) : BaseItemViewHolder(binding, context, 0) {
    public fun bindAdSpot(item: MainResponseItem, position: Int) {
        JioAds.getInstance().setLogLevel(JioAds.LogLevel.DEBUG)

        // If item.adSpot is not empty, proceed
        if (item.adSpot.isNotEmpty()) {
            val utils = MiniAppManager.utils
            // The set is shared by every holder, so each adSpot value starts at most one load.
            // Rebinding a recycled holder to the same adSpot only resets the log level, and an
            // empty adSpot is skipped entirely.
            if (!utils.seenGameIds.contains(item.adSpot)) {
                utils.seenGameIds.add(item.adSpot)
                utils.logMessage(0, TAG, "viewType 31 viewHolder adSpot set: ${utils.seenGameIds}")

                // Launch coroutine in the given scope and context
                CoroutineScope(Dispatchers.IO).launch {
                    AdSpotCoroutine(this@AdSpotViewHolder, item).load()
                }
            }
        }
    }
}
