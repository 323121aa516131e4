/*
 * Waits one second and then, unless the activity's ad view is destroyed, logs a
 * viewable-impression message, marks the impression as fired, passes the ad id to the click
 * handler's evaluateScript and clears the activity's timer reference.
 */
package com.galsavik.jioads.interstitial;

import android.os.CountDownTimer;
import android.util.Log;

import com.galsavik.jioads.adinterfaces.JioAdView;
import com.galsavik.jioads.adinterfaces.JioAds;
import com.galsavik.jioads.adinterfaces.SingleAppendHelper;
import com.galsavik.jioads.common.AdViewContext;

public final class ViewableImpressionLogTimer extends CountDownTimer {
    public final InterstitialActivity activity;
    public final String adId;

    public ViewableImpressionLogTimer(InterstitialActivity interstitialActivity, String adId) {
        super(1000L, 1000L);
        this.activity = interstitialActivity;
        this.adId = adId;
    }

    @Override
    public final void onFinish() {
        AdViewContext audioAdView = this.activity.adViewContext;
        // A null view context gives null, which is not DESTROYED, so the impression still fires
        // when the context is missing.
        if ((audioAdView != null ? audioAdView.getAdState() : null) != JioAdView.AdState.DESTROYED) {
            StringBuilder sb = new StringBuilder();
            AdViewContext audioAdView2 = this.activity.adViewContext;
            // The message joins the view's ad id (or "null"), fixed text and appendString's result
            // for adId. It is logged under tag "merc" only when the log level is not NONE.
            String strAppendString = SingleAppendHelper.INSTANCE.appendString(sb.append(audioAdView2 != null ? audioAdView2.getAdId() : null).append(": ViewableImpression fired successfully: "), this.adId, "message");
            if (JioAds.Companion.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", strAppendString);
            }
            this.activity.viewableImpressionFired = true;
            WebViewClickHandler clickHandler = this.activity.webViewClickHandler;
            if (clickHandler != null) {
                clickHandler.evaluateScript(this.adId);
            }
            this.activity.viewableImpressionTimer = null;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
