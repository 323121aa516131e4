/*
 * Groups the objects an interstitial ad works with, from renderer and VAST model to controllers,
 * listeners, players and view context, in public mutable fields with no logic or synchronisation,
 * so any code holding the instance can read or replace them.
 */
package com.galsavik.jioads.interstitial;

import com.galsavik.jioads.common.AdEventListener;
import com.galsavik.jioads.common.AdViewContext;
import com.galsavik.jioads.controller.AdController;
import com.galsavik.jioads.instream.audio.AudioAdController;
import com.galsavik.jioads.instreamads.vastparser.model.VastAd;
import com.galsavik.jioads.native_.renderer.NativeAdViewRenderer;
import com.galsavik.jioads.videomodule.player.VideoPlayer;
import com.galsavik.jioads.videomodule.callback.VideoCallback;

/**
 * Holds shared interstitial ad state.
 */
public final class InterstitialAdState {
    /**
     * Static and not assigned here, so it is null until other code sets it and readers must check
     * for null.
     */
    public static InterstitialAdState instance;
    public NativeAdViewRenderer renderer;
    public VastAd vastAd;
    public InterstitialAdController interstitialController;
    public AdEventListener vastCallback;
    public WebViewClickHandler audioListener;
    public VideoPlayer videoPlayer;
    public AudioAdController audio;
    public VideoCallback videoCallback;
    public AdViewContext commonView;
    public AdController controller;
}
