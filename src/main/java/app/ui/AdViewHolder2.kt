/*
 * Starts one ad load per ad spot. A new, non-empty spot id is added to the shared seenGameIds set,
 * and an AdLoadCoroutine is launched on the IO dispatcher.
 */
package app.ui

import android.content.Context

import app.util.MiniAppManager

import com.galsavik.jioads.adinterfaces.JioAds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdViewHolder2(val binding: FrameGridBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0) {

    fun bind(mainResponseItem: MainResponseItem, position: Int) {
        val jioAds = JioAds.getInstance()
        jioAds.setLogLevel(JioAds.LogLevel.DEBUG)

        if (mainResponseItem.adSpot.isNotEmpty() && !MiniAppManager.utils.seenGameIds.contains(
                mainResponseItem.adSpot
            )
        ) {
            // The spot is recorded before the launch, so rebinding the same spot while its load is
            // running does not start a second load.
            MiniAppManager.utils.seenGameIds.add(mainResponseItem.adSpot)
            val utils = MiniAppManager.utils
            utils.logMessage(
                0,
                className,
                "viewType 32 viewHolder adSpot set: ${utils.seenGameIds}"
            )
            CoroutineScope(Dispatchers.IO).launch(block = AdLoadCoroutine(this@AdViewHolder2, mainResponseItem))
        }
    }
}
