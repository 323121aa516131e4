/*
 * Rewarded-video listener that reports through a PlaybackCallbacks object and analytics instead of
 * a WebView. On prepared it calls onDismiss, records the 'oap' event, calls loadAd on the held
 * adView and records the 'sa' event, in that order. Failure calls onComplete, close passes the
 * completion and reward flags to onStateChanged, and media end closes the ad. Every analytics
 * event carries a fixed package name, the format "rew" and an empty user name.
 */
package com.galsavik.jiogamessdk

import app.ads.JioAdManager
import app.ui.PlaybackCallbacks
import app.util.MiniAppManager
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView

class JioAdsModuleCacheRewardedVideoCardAd1(
    val playbackCallbacks: PlaybackCallbacks,
    val logger: JioAdManager,
    val adSpotKey: String?,
    val adView: JioAdView
) :
    JioAdListener() {

    override fun onAdClosed(
        jioAdView: JioAdView?,
        isVideoCompleted: Boolean,
        isEligibleForReward: Boolean
    ) {
        JioAdManager.logMessage(logger, "onAdClosed: isVideoCompleted:$isVideoCompleted isEligibleForReward:$isEligibleForReward")
        // The flags are forwarded unchanged, so the caller decides what completion without reward
        // eligibility means.
        playbackCallbacks.onStateChanged(isVideoCompleted, isEligibleForReward)

    }

    override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) {
        JioAdManager.logMessage(
            logger,
            "onAdFailedToLoad: jioAdError:" + jioAdError?.errorDescription + " jioAdError:" + jioAdError?.errorCode
        )
        val errorCode = jioAdError?.errorCode
        // onComplete runs for every failure, including a null error object.
        playbackCallbacks.onComplete()
        // A null adSpotKey is sent as an empty key.
        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "oaftl",
            adSpotKey ?: "",
            jioAdError?.errorCode.toString() + "", "" + System.currentTimeMillis() / 1000,
            "F", "com.galsavik.jiogames",
            "",
            "rew",
            "",
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )

    }

    override fun onAdMediaEnd(jioAdView: JioAdView?) {
        logger.log("onAdMediaEnd")
        // Closes the view passed by the SDK, not the held adView; a null view skips the close.
        jioAdView?.closeAd()

    }

    override fun onAdPrepared(jioAdView: JioAdView?) {
        playbackCallbacks.onDismiss()

        JioAdManager.logMessage(logger, "onAdPrepared")
        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "oap",
            adSpotKey ?: "",
            "", "" + System.currentTimeMillis() / 1000,
            "S", "com.galsavik.jiogames",
            "",
            "rew",
            "",
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )
        // Called on the held view between the two events, so 'sa' is recorded only after loadAd
        // returns.
        adView.loadAd()

        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "sa",
            adSpotKey ?: "",
            "", "" + System.currentTimeMillis() / 1000,
            "S", "com.galsavik.jiogames",
            "",
            "rew",
            "",
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )
    }

    override fun onAdRender(jioAdView: JioAdView?) {
        JioAdManager.logMessage(logger, "onAdRender")
        // The render event has an empty status field, unlike prepared (S) and failure (F).
        JioAdManager.getAnalytics(logger)?.updateAdEvents(
            "oar",
            adSpotKey ?: "",
            "", "" + System.currentTimeMillis() / 1000,
            "", "com.galsavik.jiogames",
            "",
            "rew",
            "",
            MiniAppManager.lastGamerNameChanged,
            "",
            ""
        )

    }
}
