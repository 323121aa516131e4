/*
 * Binds a grid cell that shows an ad. It starts a background ad load for a non-empty ad spot, but
 * only the first time that spot is seen, and passes this holder and item to the loader.
 */
package app.ui

import android.content.Context
import com.galsavik.jioads.adinterfaces.JioAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.MiniAppManager

class AdViewHolder(val binding: FrameGridBinding, context: Context)
    : BaseItemViewHolder(binding = binding,context = context, 0) {

    fun bindAd(mainResponseItem: MainResponseItem, position: Int) {
        val jioAdsInstance = JioAds.getInstance()
        jioAdsInstance.setLogLevel(JioAds.LogLevel.DEBUG)
        if(mainResponseItem.adSpot.isNotEmpty()){
            val utils = MiniAppManager.utils
            // The spot is added to seenGameIds before the load starts. The set sits on
            // MiniAppManager.utils and not on the holder, so a later bind of the same spot starts
            // no second load, even from another holder.
            if (!utils.seenGameIds.contains(mainResponseItem.adSpot)) {
                utils.seenGameIds.add(mainResponseItem.adSpot)
                utils.logMessage(0,className,"vt 33 viewHolder adSpot set: ${utils.seenGameIds}")

                CoroutineScope(Dispatchers.IO).launch {
                    DynamicAdLoader(this@AdViewHolder, mainResponseItem).loadAd()
                }
            }
        }
    }
}
