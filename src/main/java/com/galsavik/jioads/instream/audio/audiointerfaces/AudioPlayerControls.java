/*
 * Declares the operations through which an audio player is given a source and title, driven
 * through its playback states, queried for progress and wired to a player event listener.
 */
package com.galsavik.jioads.instream.audio.audiointerfaces;

import com.galsavik.jioads.videomodule.player.callback.PlayerEventListener;

public interface AudioPlayerControls {
    void setSource(String source);
    int getCurrentPosition();
    int getDuration();
    boolean isPlaying();
    void pause();
    void resume();
    void start();
    void stop();
    void setPlayerCallback(PlayerEventListener listener);
    void setTitle(String title);
}
