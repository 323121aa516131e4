package app.ui

import app.ads.LayoutIds
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.utils.Constants
import com.galsavik.jiogamessdk.viewholder.ViewType32AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.EventTracker
import app.util.MiniAppManager

/**
 * Coroutine block that builds and loads the dynamic display ad of a view type 32 holder
 * (AdViewHolder2). It is handed to launch as its block, like AdSpotCoroutine for view type 31.
 */
class AdLoadCoroutine(
    private val holder: AdViewHolder2,
    private val item: MainResponseItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gameEventTracker = EventTracker.getInstance(holder.context)

        val jioAdView = JioAdView(holder.context, item.adSpot, JioAdView.AD_TYPE.DYNAMIC_DISPLAY).apply {
            setDisplayAdSize(listOf(Constants.DynamicDisplaySize.SIZE_320x50))
            setCustomNativeAdContainer(LayoutIds.nativeAdLayout)
            setCustomNativeMediationAdContainer(LayoutIds.nativeMediationAdLayout)
            // Channel ID comes from the session cache and channel name from the game name.
            setChannelID(MiniAppManager.utils.getCurrentSessionCache())
            setChannelName(MiniAppManager.utils.getGameName())
            setPackageName("com.galsavik.jiogames")
            setMetaData(
                hashMapOf<String, String>().apply {
                    put("cid", MiniAppManager.utils.getLastSessionKey())
                }
            )
        }

        jioAdView.setAdListener(ViewType32AdListener(holder, gameEventTracker, item, jioAdView))

        // Caching runs on the main dispatcher once the listener is attached.
        withContext(Dispatchers.Main) {
            jioAdView.cacheAd()
        }
    }
}
