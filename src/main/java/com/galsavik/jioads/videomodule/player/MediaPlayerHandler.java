/*
 * Contract for objects that take an Android MediaPlayer and later release it.
 */
package com.galsavik.jioads.videomodule.player;

import android.media.MediaPlayer;

public interface MediaPlayerHandler {
    void attachMediaPlayer(MediaPlayer mediaPlayer);
    void release();
}
