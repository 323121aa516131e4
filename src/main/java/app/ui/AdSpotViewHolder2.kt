/*
 * Binds a list row that carries an ad spot: each distinct adSpot id is recorded in a set shared
 * through MiniAppManager.utils, and the ad is loaded by an AdLoadJob started off the calling
 * thread, while an empty adSpot skips all of this.
 */
package app.ui

import android.content.Context
import com.galsavik.jioads.adinterfaces.JioAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.MiniAppManager

class AdSpotViewHolder2(@JvmField val binding: ItemBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0) {

    fun bindAdSpot(mainResponseItem: MainResponseItem, pos: Int) {
        JioAds.getInstance().logLevel = JioAds.LogLevel.DEBUG
        if (mainResponseItem.adSpot.isNotEmpty()) {
            with(MiniAppManager.utils) {
                // Each ad spot is only loaded once
                if (!seenGameIds.contains(mainResponseItem.adSpot)) {
                    // The id is recorded before the job starts, so a second bind of the same spot,
                    // even while the first load is still running, finds it in the set and starts
                    // nothing.
                    seenGameIds.add(mainResponseItem.adSpot)
                    logMessage(
                        1,
                        this@AdSpotViewHolder2.className,
                        "vt 18 viewHolder adSpot set: $seenGameIds"
                    )
                    // A new CoroutineScope on Dispatchers.Default runs AdLoadJob.run on a
                    // background pool, so bindAdSpot returns without waiting for the ad.
                    CoroutineScope(Dispatchers.Default).launch {
                        AdLoadJob(this@AdSpotViewHolder2, mainResponseItem).run()
                    }
                }
            }
        }
    }
}
