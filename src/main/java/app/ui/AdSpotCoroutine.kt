/*
 * Builds a 300x250 dynamic-display ad view for the item's ad spot and hands it to
 * AdCacheCoroutine2 on the main thread. The view is configured with the native and mediation
 * layouts, the channel ID and name from MiniAppManager, a fixed package name and a one-entry
 * metadata map. The ad listener is attached only after that call has finished.
 */
package app.ui

import app.ads.LayoutIds
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.utils.Constants
import com.galsavik.jiogamessdk.viewholder.ViewType31AdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.EventTracker
import app.util.MiniAppManager

/**
 * Coroutine that initializes and loads the Jio ad spot.
 */
class AdSpotCoroutine(
    val holder: AdSpotViewHolder,
    val item: MainResponseItem
) {
    /**
     * Suspends while AdCacheCoroutine2 runs on Dispatchers.Main. When it returns, execution goes
     * back to the caller's dispatcher, so the listener is set on that dispatcher.
     */
    suspend fun load() {
        val gameEventTracker = EventTracker.getInstance(holder.context)
        val adSize = Constants.DynamicDisplaySize.SIZE_300x250

        val jioAdView = JioAdView(holder.context, item.adSpot, JioAdView.AD_TYPE.DYNAMIC_DISPLAY).apply {
            setDisplayAdSize(listOf(adSize))
            setCustomNativeAdContainer(LayoutIds.nativeAdLayout)
            setCustomNativeMediationAdContainer(LayoutIds.nativeMediationAdLayout)
            setChannelID(MiniAppManager.utils.getCurrentSessionCache())
            setChannelName(MiniAppManager.utils.getGameName())
            setPackageName("com.galsavik.jiogames")
            // The metadata map has exactly one key, "cid", whose value is the last session key.
            setMetaData(
                hashMapOf<String, String>().apply {
                    put("cid", MiniAppManager.utils.getLastSessionKey())
                }
            )
        }

        // The ad view is created on the caller's dispatcher, but AdCacheCoroutine2 is invoked on
        // the main thread. It receives this withContext scope as its argument.
        withContext(Dispatchers.Main) {
            AdCacheCoroutine2(jioAdView).invoke(this)
        }

        // Set after the main-thread block, so the listener is present only once that call has
        // returned.
        jioAdView.setAdListener(ViewType31AdListener(holder, gameEventTracker, item, jioAdView))
    }
}
