/*
 * Builds and configures a dynamic-display ad view for one feed item, then starts caching it on the
 * main thread. loadAd takes the ad spot from itemData and sets a single 300x50 display size. It
 * also sets the native and mediation container layouts. It tags the request with a channel ID, a
 * channel name, a package name and a cid metadata entry, all but the package taken from shared
 * utils session values.
 */
package app.ui

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.utils.Constants
import com.galsavik.jiogamessdk.viewholder.ViewType33AdListener
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.EventTracker
import app.util.MiniAppManager.utils

class DynamicAdLoader(
    private val host: AdViewHolder,
    private val itemData: MainResponseItem,
) {

    /**
     * Suspends until the main-dispatcher block returns, so it must be called from a coroutine.
     */
    suspend fun loadAd() {
        val adSession = EventTracker.getInstance(host.context)
        val displaySize = Constants.DynamicDisplaySize.SIZE_300x50
        val custom = JioAdView(host.context, itemData.adSpot, JioAdView.AD_TYPE.DYNAMIC_DISPLAY)
        custom.setDisplayAdSize(listOf(displaySize))
        custom.setCustomNativeAdContainer(R.layout.custom_native_ad_container)
        custom.setCustomNativeMediationAdContainer(R.layout.custom_mediation_ad_container)
        custom.setChannelID(utils.currentSessionCache)
        custom.setChannelName(utils.gameName)
        custom.setPackageName("com.example.playhub")

        val metaData: HashMap<String, String> = HashMap<String, String>()
        // The map holds exactly one entry, cid, read from utils.lastSessionKey, which is a
        // separate value from the channel ID set above from currentSessionCache.
        metaData.put("cid", utils.lastSessionKey)
        custom.setMetaData(metaData)
        // The listener is attached after size, containers, channel and metadata are in place.
        custom.setAdListener(
            ViewType33AdListener(
                host, adSession, itemData, custom
            )
        )
        // Runs AdCacheCoroutine3 on the main dispatcher with the configured view, once its
        // metadata and listener are set.
        withContext(Dispatchers.Main, cacheAd(custom))
    }
}
