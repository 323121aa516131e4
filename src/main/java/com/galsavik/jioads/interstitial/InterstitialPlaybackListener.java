/*
 * Forwards ad-play callbacks to the activity's native renderer and video player. A play start
 * calls resume() and resumePlayback(true), and a play end calls pause() and pausePlayback(true).
 * Both fields are read from the activity at each callback, and a null one is skipped, so either
 * component may be absent.
 */
package com.galsavik.jioads.interstitial;

import com.galsavik.jioads.common.AdPlayCallback;
import com.galsavik.jioads.native_.renderer.NativeAdViewRenderer;
import com.galsavik.jioads.videomodule.player.VideoPlayer;

public final class InterstitialPlaybackListener implements AdPlayCallback {
    public final InterstitialActivity activity;

    public InterstitialPlaybackListener(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }

    @Override
    public final void onAdPlayStarted() {
        // The renderer is handled before the video player, and neither step depends on the other.
        NativeAdViewRenderer renderer = this.activity.nativeAdViewRenderer;
        if (renderer != null) {
            renderer.resume();
        }
        VideoPlayer videoPlayer = this.activity.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.resumePlayback(true);
        }
    }

    @Override
    public final void onAdPlayEnded() {
        NativeAdViewRenderer renderer = this.activity.nativeAdViewRenderer;
        if (renderer != null) {
            renderer.pause();
        }
        VideoPlayer videoPlayer = this.activity.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.pausePlayback(true);
        }
    }
}
