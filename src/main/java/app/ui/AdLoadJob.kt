/*
 * Builds a custom native JioAdView for one ad spot and tags it with channel, package and session
 * metadata. It then caches the ad on the main thread, which also records a tracking event, and
 * finally attaches a listener tied to the view holder.
 */
package app.ui

import app.ads.LayoutIds
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jiogamessdk.viewholder.ViewType18AdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.EventTracker
import app.util.MiniAppManager
import java.util.HashMap

class AdLoadJob(private val viewHolder: AdSpotViewHolder2, private val adConfig: MainResponseItem) {
    suspend fun run() {
        val sessionStore = EventTracker.getInstance(viewHolder.context)
        val adView =
            JioAdView(viewHolder.context, adConfig.adSpot, JioAdView.AD_TYPE.CUSTOM_NATIVE)
        // Both layout ids must be set before caching so the SDK knows which containers to render
        // native and mediated ads into.
        adView.setCustomNativeAdContainer(LayoutIds.customNativeAd)
        adView.setCustomNativeMediationAdContainer(LayoutIds.customNativeMediationAd)
        adView.setChannelID(MiniAppManager.getUtils().getCurrentSessionCache())
        adView.setChannelName(MiniAppManager.getUtils().gameName)
        adView.setPackageName("com.galsavik.jiogames")

        // Add AppData to AdView through HashMap
        val keyValue: HashMap<String, String> = HashMap()
        // The cid entry uses the last session key, while the channel ID above uses the current
        // session cache.
        keyValue["cid"] = MiniAppManager.getUtils().lastSessionKey


        // Update Keys for this add.
        adView.setMetaData(keyValue)
        // run suspends until cacheAd and its event logging finish on the main dispatcher, so the
        // listener below is attached only after that.
        withContext(Dispatchers.Main) {
            CacheAdJob(adView, sessionStore, adConfig).run()
        }


        // Set The listener
        adView.setAdListener(ViewType18AdListener(viewHolder, adView))
    }
}
