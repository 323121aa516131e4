/*
 * Caches a prepared JioAdView and records a cache event for its ad spot in the EventTracker.
 */
package app.ui

import com.galsavik.jioads.adinterfaces.JioAdView
import app.util.EventTracker
import app.util.MiniAppManager

class CacheAdJob(private val adView: JioAdView, private val sessionStore: EventTracker, private val adConfig: MainResponseItem) {
    fun run() {
        adView.cacheAd()

        // The timestamp is in whole seconds; for example, 12345678 ms becomes "12345".
        sessionStore.updateAdEvents(
            "ca", adConfig.adSpot,
            "", (System.currentTimeMillis() / 1000).toString(),
            "", "com.galsavik.jiogames", "",
            "cnat", "", MiniAppManager.getUtils().lastGamerNameChanged, "", ""
        )
    }
}
