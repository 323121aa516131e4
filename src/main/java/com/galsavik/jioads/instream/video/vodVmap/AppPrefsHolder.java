package com.galsavik.jioads.instream.video.vodVmap;

import com.galsavik.jioads.videomodule.player.VideoPlayer;

/**
 * The content playback of a video-on-demand stream with VMAP ad breaks: the content's player,
 * which pauses while an ad break plays.
 */
public final class AppPrefsHolder {
    public VideoPlayer videoPlayer;
}
