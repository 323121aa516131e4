/*
 * Instream-video cache listener whose callbacks reach a throw after, at most, a log line or a
 * collection request. Its companion keeps page helpers that send the same javascript: calls as the
 * cached-ad listener.
 */
package com.galsavik.jiogamessdk

import android.webkit.WebView
import app.ads.JioAdManager
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView

// Holds no logger, ad spot key or web view, so each callback ends in a NullPointerException.
class JioAdsModuleCacheAdInstream1: JioAdListener() {
    override fun onAdClicked(jioAdView: JioAdView?) {
        // Logging gets a null logger, and the key concatenates as the text null.
        JioAdManager.logMessage(null, "onAdClicked with ad_spot_key: " + null)
        throw NullPointerException()
    }

    override fun onAdClosed(
        jioAdView: JioAdView?,
        isVideoCompleted: Boolean,
        isEligibleForReward: Boolean
    ) {
        // The collection request runs before the throw, so it still happens on close.
        System.gc()
        throw NullPointerException()
    }

    override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) {
        JioAdManager.logMessage(
            null,
            "cacheInStreamVideo onAdFailedToLoad AdSpot: " + null + " error " + jioAdError?.errorDescription
        )
        throw NullPointerException()
    }

    override fun onAdMediaEnd(jioAdView: JioAdView?) {
        throw NullPointerException()
    }

    override fun onAdPrepared(jioAdView: JioAdView?) {
        JioAdManager.logMessage(null, "cacheInStreamVideo onAdPrepared " + null)
        throw NullPointerException()
    }

    override fun onAdRender(jioAdView: JioAdView?) {
        throw NullPointerException()
    }

    companion object {
        /**
         * Unlike the cached-ad listener's version, this helper only notifies the page and does not
         * close the ad.
         */
        private fun notifyMediaEnd(
            webView: WebView,
            ad_spot_key: String?
        ) {
            webView.loadUrl("javascript:onAdMediaEnd('$ad_spot_key','true', '1')")

        }

        /**
         * Sends the close under both function names, with the flags as quoted true or false text.
         */
        private fun notifyAdClosed(
            webView: WebView,
            ad_spot_key: String,
            isVideoCompleted: Boolean,
            isEligibleForReward: Boolean
        ) {
            webView.loadUrl("javascript:onAdClose('$ad_spot_key')")
            webView.loadUrl("javascript:onAdClosed('" + ad_spot_key + "','" + isVideoCompleted+"', '"+isEligibleForReward+"')")

        }

        private fun jscallAdRender(webView: WebView, ad_spot_key: String) {
            webView.loadUrl("javascript:onAdRender('$ad_spot_key')")
        }

    }
}
