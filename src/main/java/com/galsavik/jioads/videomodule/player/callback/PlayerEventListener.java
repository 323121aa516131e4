/*
 * Callbacks a player fires for lifecycle steps, progress, buffering, errors and mute changes, all
 * delivered to one listener object.
 */
package com.galsavik.jioads.videomodule.player.callback;

public interface PlayerEventListener {
    void onPrepared();
    void onStarted();
    void onPaused();
    void onResumed();
    void onCompleted();
    void onProgress(long start, long end);
    void onError();
    void onBuffering();
    void onBufferUpdate(int percent);
    void onRelease();
    void onMuteChanged(boolean isMuted);
}
