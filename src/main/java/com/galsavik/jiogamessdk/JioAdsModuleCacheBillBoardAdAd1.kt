/*
 * Billboard cache listener with no constructor state; close events are accepted silently and the
 * other four callbacks fail.
 */
package com.galsavik.jiogamessdk

import app.ads.JioAdManager
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView

// Holds no logger or ad spot key, so every callback but onAdClosed ends in a NullPointerException.
class JioAdsModuleCacheBillBoardAdAd1:
    JioAdListener() {
    /**
     * The body is empty, so closing yields no log, page call or analytics event.
     */
    override fun onAdClosed(
        jioAdView: JioAdView?,
        isVideoCompleted: Boolean,
        isEligibleForReward: Boolean
    ) {
    }

    override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) {
        // Logs with a null logger and the literal text null as the key before throwing.
        JioAdManager.logMessage(
            null,
            "cacheBillBoardAdAd onAdFailedToLoad AdSpot: " + null + " error " + jioAdError?.errorDescription
        )
        throw NullPointerException()
    }

    override fun onAdMediaEnd(jioAdView: JioAdView?) {
        throw NullPointerException()
    }

    override fun onAdPrepared(jioAdView: JioAdView?) {
        throw NullPointerException()
    }

    override fun onAdRender(jioAdView: JioAdView?) {
        throw NullPointerException()
    }
}
