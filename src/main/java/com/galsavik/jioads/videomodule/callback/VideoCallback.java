package com.galsavik.jioads.videomodule.callback;

import com.galsavik.jioads.videomodule.player.callback.PlayerEventListener;

/**
 * The playback events of an ad's video, as its controller hears them.
 */
public interface VideoCallback extends PlayerEventListener {
}
