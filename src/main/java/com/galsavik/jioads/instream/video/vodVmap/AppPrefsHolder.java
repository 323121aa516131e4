package com.galsavik.jioads.instream.video.vodVmap;

import com.galsavik.jioads.videomodule.player.VideoPlayer;

/**
 * An ad break of a video-on-demand stream with VMAP ad breaks: the ad's own player, which plays
 * while the ad plays and pauses when it ends, as the interstitial's player does.
 */
public final class AppPrefsHolder {
    public VideoPlayer videoPlayer;
}
