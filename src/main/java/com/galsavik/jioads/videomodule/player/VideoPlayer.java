package com.galsavik.jioads.videomodule.player;

import android.view.View;

import com.galsavik.jioads.videomodule.player.state.JioPlayerState;

import java.util.ArrayList;
import java.util.List;

/**
 * Player contract covering source, volume, mute and lifecycle control. getVideoView returns the
 * view that shows the output.
 */
public interface VideoPlayer {
    void setDataSource(String source);
    void setVolume(Integer volume);
    void reset();
    void prepare();
    void start();
    void pause();
    void setMuted(boolean isMuted);
    void destroy();
    void setPlaylist(List playList);
    String getDataSource();
    Integer getVolume();
    View getVideoView();
    int getCurrentPosition();
    int getDuration();
    JioPlayerState getState();
    void stopPlayback();
    void loadAds(ArrayList ads, boolean load);
    boolean isPlaying();
    /**
     * Continues playback that pausePlayback stopped; byUser tells whether the publisher or the
     * user asked for it.
     */
    void resumePlayback(boolean byUser);
    void pausePlayback(boolean byUser);
    /**
     * Stops playback and frees the player; the player cannot be used afterwards.
     */
    void release();
}
