/*
 * JioAdListener for ad view events. The prepared and render callbacks read the current time in
 * whole seconds and fetch MiniAppManager utilities, while onAdClosed and onAdMediaEnd take no
 * action.
 */
package com.galsavik.jiogamessdk.fragment.arena;

import com.galsavik.jioads.adinterfaces.JioAdError;
import com.galsavik.jioads.adinterfaces.JioAdListener;
import com.galsavik.jioads.adinterfaces.JioAdView;

import app.ui.ScoreFragment;

import app.util.MiniAppManager;

public final class ChallengePostS$renderAdView$1 extends JioAdListener {

    @Override
    public void onAdPrepared(JioAdView adInfo) {
        // Integer division drops the milliseconds, so 5,250 ms gives 5.
        long adInTime = System.currentTimeMillis() / 1000;
        MiniAppManager.Companion.getUtils();
        throw null;
    }

    @Override
    public void onAdRender(JioAdView adInfo) {
        long adInTime = System.currentTimeMillis() / 1000;
        MiniAppManager.Companion.getUtils();
        throw null;
    }

    @Override
    public void onAdClosed(JioAdView adInfo, boolean adWatchedTillEnd, boolean isClose) {
    }

    @Override
    public void onAdFailedToLoad(JioAdView adInfo, JioAdError jioAdError) {
        ((ScoreFragment) null).getBinding();
        throw null;
    }

    @Override
    public void onAdMediaEnd(JioAdView adInfo) {
    }
}
