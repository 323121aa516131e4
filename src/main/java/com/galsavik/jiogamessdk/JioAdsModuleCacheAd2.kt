/*
 * Relays ad SDK listener events to the page inside a WebView. Each callback logs through
 * JioAdManager, then posts to the activity's UI thread a helper that calls one or two page
 * functions through javascript: URLs. The failure, prepared and render callbacks also record an
 * analytics event that reads MiniAppManager's last user and gamer name at that moment. The page
 * helpers live in the companion and take the WebView as a parameter, so they hold no state of
 * their own. Most events call two function names, so a page may define either.
 */
package com.galsavik.jiogamessdk

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.ads.JioAdManager
import app.util.MiniAppManager
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView

class JioAdsModuleCacheAd2(
    val activity: AppCompatActivity,
    val logger: JioAdManager,
    val adSpotKey: String,
    val packageName: String,
    val webView: WebView,
    val adFormat: String,
):
    JioAdListener() {
    override fun onAdClicked(jioAdView: JioAdView?) {
        JioAdManager.logMessage(logger, "onAdClicked with ad_spot_key: $adSpotKey")
        // WebView calls must run on the UI thread, so the page call is posted there while logging
        // stays on whichever thread invoked the callback.
        activity.runOnUiThread { notifyAdClicked(webView, adSpotKey) }

    }

    override fun onAdClosed(
        jioAdView: JioAdView?,
        isVideoCompleted: Boolean,
        isEligibleForReward: Boolean
    ) {

        activity.runOnUiThread {
            notifyAdClosed(
                webView,
                adSpotKey,
                isVideoCompleted,
                isEligibleForReward
            )
        }

        // The post is asynchronous, so this log line can appear before the page is notified.
        JioAdManager.logMessage(logger, "onAdClosed with ad_spot_key: " + adSpotKey + " package: " + packageName)
    }

    override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) {
        JioAdManager.logMessage(logger, "JioAds onAdFailedToLoad AdSpot: " + adSpotKey+" error "+ jioAdError?.errorDescription)

        activity.runOnUiThread {
            notifyAdFailed(webView, adSpotKey, jioAdError)
        }

        // No event is recorded when getAnalytics returns null. The error code is sent as text, so
        // a null error gives "null". The timestamp is in whole seconds, so 12345 ms becomes "12".
        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "oaftl",
            adSpotKey,
            jioAdError?.errorCode.toString() + "", "" + System.currentTimeMillis() / 1000,
            "F",
            packageName,
            "",
            "int",
            MiniAppManager.lastUserName,
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )
    }

    override fun onAdMediaEnd(jioAdView: JioAdView?) {

        /**
         * Triggered when an ad media ends.
         * Requests a garbage collection before and after notifying the page.
         */
        System.gc()

        // The ad is closed inside the same UI-thread block, after the page hears that media ended.
        activity.runOnUiThread { notifyMediaEnd(webView, adSpotKey, jioAdView) }
        System.gc()
        JioAdManager.logMessage(logger, "onAdMediaEnd with ad_spot_key: " +adSpotKey + " package: "+ packageName)

    }

    override fun onAdPrepared(jioAdView: JioAdView?) {
        JioAdManager.logMessage(logger, "JioAds onAdPrepared "+adSpotKey)
        activity.runOnUiThread {
            notifyAdPrepared(webView, adSpotKey)
        }

        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "oap",
            adSpotKey,
            "", "" + System.currentTimeMillis() / 1000,
            "S",
            packageName,
            "",
            adFormat,
            MiniAppManager.lastUserName,
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )
    }

    override fun onAdRender(jioAdView: JioAdView?) {
        JioAdManager.logMessage(logger, "JioAds onAdRender "+adSpotKey)
        activity.runOnUiThread {
            jscallAdRender(webView, adSpotKey)
        }
        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "oar",
            adSpotKey,
            "",
            "" + System.currentTimeMillis() / 1000,
            "",
            packageName,
            "",
            "int",
            MiniAppManager.lastUserName,
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )

    }

    companion object {
        private fun notifyAdClicked(webView: WebView, ad_spot_key: String?) {
            // A null key is interpolated as the text null, so the page receives onAdClick('null').
            webView.loadUrl("javascript:onAdClick('$ad_spot_key')")
            webView.loadUrl("javascript:onAdClicked('$ad_spot_key')")

        }

        private fun notifyAdFailed(
            webView: WebView,
            ad_spot_key: String,
            jioAdError: JioAdError?
        ) {
            // With a null error the description becomes the string "null" in both calls.
            webView.loadUrl(
                "javascript:onAdError('" + ad_spot_key + "','" + jioAdError?.errorDescription
                    .toString() + "')"
            )
            webView.loadUrl(
                "javascript:onAdFailedToLoad('" + ad_spot_key + "','" + jioAdError?.errorDescription
                    .toString() + "')"
            )
        }

        private fun notifyMediaEnd(
            webView: WebView,
            ad_spot_key: String?,
            jioAdView: JioAdView?
        ) {
            // The arguments 'true' and '1' are fixed, whatever the ad reported; the ad is then
            // closed if a view was given.
            webView.loadUrl("javascript:onAdMediaEnd('$ad_spot_key','true', '1')")
            jioAdView?.closeAd()

        }

        private fun notifyAdClosed(
            webView: WebView,
            ad_spot_key: String?,
            isVideoCompleted: Boolean,
            isEligibleForReward: Boolean
        ) {
            webView.loadUrl("javascript:onAdClose('$ad_spot_key')")
            // Booleans become quoted text: for key k, a completed video and no reward, the call is
            // onAdClosed('k','true', 'false').
            webView.loadUrl("javascript:onAdClosed('" + ad_spot_key + "','" + isVideoCompleted+"', '"+isEligibleForReward+"')")

        }

        private fun notifyAdPrepared(webView: WebView, adSpotKey: String?) {
            webView.loadUrl("javascript:onAdReady('" + adSpotKey + "')")
            webView.loadUrl("javascript:onAdPrepared('" + adSpotKey + "')")

        }

        private fun jscallAdRender(webView: WebView, ad_spot_key: String?) {
            webView.loadUrl("javascript:onAdRender('$ad_spot_key')")
        }
    }


}
