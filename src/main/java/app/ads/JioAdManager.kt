/*
 * Keeps one ad view per ad spot key in two maps, creates and caches interstitial ads, shows them
 * once prepared, toggles controls on in-stream ads and tears everything down. cacheAd must run for
 * a key before showAd can act, since showAd only uses an entry in interstitialAds whose state is
 * PREPARED. cacheRewardedVideo builds a separate view that goes into Utils.adViews rather than
 * either map. Every public method except initJioAds catches Exception and logs it at level 0
 * instead of rethrowing. The analytics field is set by the cache methods and read by showAd and
 * the companion getter.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jiogamessdk.activity.arena.GPArena

import app.ui.PlaybackCallbacks
import app.util.EventTracker
import app.util.Utils

import java.util.HashMap

class JioAdManager {

    private val tag = JioAdManager::class.java.simpleName

    /**
     * Stays null until cacheAd or cacheRewardedVideo runs, so showAd records no event before then.
     */
    private var analytics: EventTracker? = null
    /**
     * Keyed by ad spot key; cacheAd inserts at most one view per key, and destroyAllAds empties
     * the map.
     */
    private val interstitialAds = HashMap<String, JioAdView>()
    private val inStreamAds = HashMap<String, JioAdView>()

    /**
     * Only passes the context to the SDK singleton; no ad view is created here.
     */
    fun initJioAds(mContext: Context) {
        JioAds.getInstance().init(mContext)
    }

    /**
     * Calls onDestroy on every view in both maps, clears both maps, then releases the SDK
     * singleton. If any onDestroy throws, the remaining views, the clear and the release are all
     * skipped, and the exception is only logged.
     */
    fun destroyAllAds() {
        try {
            if (interstitialAds.size > 0) {
                val itr = interstitialAds.entries.iterator()
                while (itr.hasNext()) {
                    val entry = itr.next()
                    val adSpotKey = entry.key
                    val value = entry.value
                    if (interstitialAds.containsValue(value)) {
                        log("MidRoll AdSpot $adSpotKey onDestroy")
                        value.onDestroy()
                    }
                }
                // The map is cleared after the loop rather than by removing entries inside it, so
                // the iterator is never disturbed while it is in use.
                interstitialAds.clear()
            }
            if (inStreamAds.size > 0) {
                val itr1 = inStreamAds.entries.iterator()
                while (itr1.hasNext()) {
                    val entry = itr1.next()
                    val adSpotKey = entry.key
                    val value = entry.value
                    if (inStreamAds.containsValue(value)) {
                        log("insteam AdSpot $adSpotKey onDestroy")
                    }
                    value.onDestroy()
                }
                inStreamAds.clear()
            }
            // Release runs even when both maps were already empty.
            JioAds.getInstance().release()
        } catch (e: Exception) {
            Utils.logMessage(
                0,
                tag,
                "Exception onDestroy: " + e.message
            )
        }
    }

    /**
     * Builds a new view on every call, with callbacks sent to RewardedVideoCardAdListener along
     * with this manager and the view. Only "L" selects landscape; any other string, including "l",
     * gives portrait.
     */
    fun cacheRewardedVideo(
        activity: Activity, adSpotKey: String?,
        listener: PlaybackCallbacks, orientation: String
    ) {

        try {
            JioAds.getInstance().setLogLevel(JioAds.LogLevel.DEBUG)

            analytics = EventTracker.get(activity.baseContext)

            // The session key is preferred; the stored preference is the fallback, and a null
            // preference becomes "", so cid can end up empty.
            var subscriberId = Utils.lastSessionKey
            if (subscriberId.isEmpty()) {
                subscriberId = (Utils.getDataFromSP(
                    activity,
                    Utils.subscriberIdKey,
                    app.util.PrefType.STRING
                ) ?: "").toString()
            }

            val hm = HashMap<String, String>()
            hm["cid"] = subscriberId

            // A null adSpotKey is passed to the view as "".
            val jioAdView = JioAdView(activity, adSpotKey ?: "", JioAdView.AD_TYPE.INTERSTITIAL)
            Utils.adViews.add(jioAdView)
            jioAdView.setChannelID(Utils.currentSessionCache)
            jioAdView.setChannelName(Utils.gameName)
            jioAdView.setPackageName("com.galsavik.jiogames")
            jioAdView.setMetaData(hm)
            if (orientation == "L") jioAdView.setOrientation(JioAdView.ORIENTATION_TYPE.LANDSCAPE)
            else jioAdView.setOrientation(JioAdView.ORIENTATION_TYPE.PORTRAIT)
            // These are the same three container registrations, in the same order, that cacheAd
            // applies.
            jioAdView.setCustomInterstitialAdContainer(
                AdContainerSizes.E,
                AdContainerSizes.F,
                12
            )
            jioAdView.setCustomInterstitialAdContainer(
                AdContainerSizes.G,
                AdContainerSizes.H,
                6
            )
            jioAdView.setCustomInterstitialAdContainer(
                AdContainerSizes.D,
                AdContainerSizes.I,
                1
            )
            jioAdView.setAdListener(RewardedVideoCardAdListener(listener, this, adSpotKey, jioAdView))
            jioAdView.cacheAd()
            // The timestamp is whole epoch seconds from integer division, for example 5999 ms
            // becomes "5". This event is recorded right after caching is requested, not after it
            // finishes.
            analytics?.updateAdEvents(
                "ca",
                adSpotKey ?: "",
                "",
                ((System.currentTimeMillis()) / 1000).toString() + "",
                "",
                "com.galsavik.jiogames",
                "",
                "rew",
                "",
                Utils.lastGamerNameChanged,
                "",
                ""
            )
            jioAdView.setCloseAfter(1)
        } catch (e: Exception) {
            Utils.logMessage(
                0,
                tag,
                "Exception cacheRewardedVideoCardAd: " + e.message
            )
        }
    }

    /**
     * Acts only when the key's view is PREPARED. The show or hide is posted to the UI thread, so
     * the log line below can be written before the controls change. The map is read again inside
     * the runnable, so if the maps have been cleared by then, the safe calls make it do nothing.
     */
    fun setInStreamControl(activity: GPArena, adSpotKey: String, visible: Boolean) {
        try {
            if (inStreamAds.containsKey(adSpotKey) && inStreamAds[adSpotKey] != null) {
                if (inStreamAds[adSpotKey]?.adState == JioAdView.AdState.PREPARED) {

                    activity.runOnUiThread {
                        if (visible) inStreamAds[adSpotKey]?.showAdControls()
                        else inStreamAds[adSpotKey]?.hideAdControls()
                    }

                    log("showInStreamVideo with ad_spot_key: $adSpotKey visible: $visible")
                }
            }
        } catch (e: java.lang.Exception) {
            Utils.logMessage(0, tag, "Exception setInStreamControl: " + e.message)
        }
    }

    /**
     * The lock stops two concurrent callers from both missing the key and creating two views for
     * one spot. showAd is not synchronized, so it can read the map while this method holds the
     * lock.
     */
    @Synchronized
    fun cacheAd(
        showAdFor: String,
        activity: AppCompatActivity,
        carousalView: WebView,
        adSpotKey: String,
        source: String,
        orientation: Int
    ) {
        try {
            // Setup happens only on the first call for a key. Later calls reuse the existing view
            // and its listener, so a different carousalView, showAdFor or source passed later has
            // no effect on that view.
            if (!interstitialAds.containsKey(adSpotKey)) {
                analytics = EventTracker.get(activity.baseContext)

                // debug level of SDK
                JioAds.getInstance().setLogLevel(JioAds.LogLevel.DEBUG)

                var subscriberId = Utils.lastSessionKey
                if (subscriberId.isEmpty()) {
                    subscriberId = (Utils.getDataFromSP(
                        activity,
                        Utils.subscriberIdKey,
                        app.util.PrefType.STRING
                    ) ?: "").toString()
                }
                interstitialAds[adSpotKey] = JioAdView(activity, adSpotKey, JioAdView.AD_TYPE.INTERSTITIAL)
                interstitialAds[adSpotKey]?.let { Utils.interstitialAdViews.add(it) }
                interstitialAds[adSpotKey]?.setPackageName(source)
                interstitialAds[adSpotKey]?.setChannelID(Utils.currentSessionCache)
                interstitialAds[adSpotKey]?.setChannelName(Utils.gameName)
                interstitialAds[adSpotKey]?.enableMediaCaching(JioAds.MediaType.ALL)

                // An orientation of 1 selects landscape; any other value, including 0 or 2, gives
                // portrait.
                if (orientation == 1)
                    interstitialAds[adSpotKey]?.setOrientation(JioAdView.ORIENTATION_TYPE.LANDSCAPE)
                else interstitialAds[adSpotKey]?.setOrientation(JioAdView.ORIENTATION_TYPE.PORTRAIT)

                interstitialAds[adSpotKey]?.setCustomInterstitialAdContainer(
                    AdContainerSizes.E,
                    AdContainerSizes.F,
                    12
                )
                interstitialAds[adSpotKey]?.setCustomInterstitialAdContainer(
                    AdContainerSizes.G,
                    AdContainerSizes.H,
                    6
                )
                interstitialAds[adSpotKey]?.setCustomInterstitialAdContainer(
                    AdContainerSizes.D,
                    AdContainerSizes.I,
                    1
                )
                val hm1 = HashMap<String, String>()
                hm1["cid"] = subscriberId
                interstitialAds[adSpotKey]?.setMetaData(hm1)

                log("Utils.subscriberId: " + Utils.lastSessionKey)
                log("cacheAd ad_spot_key: $adSpotKey package: $source")

                interstitialAds[adSpotKey]?.setAdListener(
                    CacheAdListener(
                        activity,
                        this,
                        adSpotKey,
                        source,
                        carousalView,
                        showAdFor
                    )
                )
            }
            // Asks for a new cache only when the view is neither PREPARED nor already REQUESTED,
            // so repeated calls while a request is pending do not issue a second one. The !==
            // comparison on enum constants behaves the same as !=.
            if (interstitialAds[adSpotKey]?.adState !== JioAdView.AdState.PREPARED &&
                interstitialAds[adSpotKey]?.adState !== JioAdView.AdState.REQUESTED
            ) {
                // The request is posted to the UI thread, so this method returns before caching
                // has started.
                activity.runOnUiThread { interstitialAds[adSpotKey]?.cacheAd() }
            }
        } catch (e: Exception) {
            Utils.logMessage(
                0,
                tag,
                "Exception cacheAd: " + e.message
            )
        }
    }

    /**
     * Does nothing unless cacheAd has produced a PREPARED view for the key. loadAd is posted to
     * the UI thread, while the "S" event, with showAdFor as its type, is recorded at once rather
     * than after the ad appears.
     */
    fun showAd(
        showAdFor: String,
        activity: AppCompatActivity,
        adSpotKey: String,
        source: String
    ) {

        try {
            if (interstitialAds.size > 0 && interstitialAds.containsKey(adSpotKey) &&
                interstitialAds[adSpotKey] != null
            ) {
                if (interstitialAds[adSpotKey]?.adState == JioAdView.AdState.PREPARED) {

                    activity.runOnUiThread {
                        interstitialAds[adSpotKey]?.loadAd()                    }
                    analytics?.updateAdEvents(
                        "ca",
                        adSpotKey,
                        "",
                        ((System.currentTimeMillis()) / 1000).toString() + "",
                        "S",
                        source,
                        "",
                        showAdFor,
                        Utils.lastUserName,
                        Utils.lastGamerNameChanged,
                        "",
                        ""
                    )
                    log("showAd with ad_spot_key: $adSpotKey package: $source")
                }
            }
        } catch (e: Exception) {
            Utils.logMessage(
                0,
                tag,
                "Exception showAd: " + e.message
            )
        }
    }

    /**
     * Writes at DEBUG level under the class tag, and is shared by the listeners through the
     * companion's logMessage.
     */
    internal fun log(message: String) {
        Utils.logMessage(Log.DEBUG, tag, message)
    }

    companion object {
        /**
         * Logs through manager; without a manager there is nothing to log to.
         */
        fun logMessage(manager: JioAdManager?, message: String) {
            manager?.log(message)
        }

        /**
         * Returns null when there is no manager, and also while no cache method has yet run on it.
         */
        fun getAnalytics(manager: JioAdManager?): EventTracker? = manager?.analytics
    }
}
