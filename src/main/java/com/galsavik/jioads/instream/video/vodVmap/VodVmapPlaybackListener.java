/*
 * Forwards ad-play callbacks to the owner's video player: a play start calls resumePlayback(true)
 * and a play end calls pausePlayback(true).
 */
package com.galsavik.jioads.instream.video.vodVmap;

import com.galsavik.jioads.common.AdPlayCallback;
import com.galsavik.jioads.videomodule.player.VideoPlayer;

public final class VodVmapPlaybackListener implements AdPlayCallback {
    public final AppPrefsHolder owner;

    public VodVmapPlaybackListener(AppPrefsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdPlayStarted() {
        // owner.videoPlayer is read again at each callback rather than cached, and a null player
        // makes the callback do nothing.
        VideoPlayer videoPlayer = owner.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.resumePlayback(true);
        }
    }
    @Override
    public final void onAdPlayEnded() {
        VideoPlayer videoPlayer = owner.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.pausePlayback(true);
        }
    }
}
