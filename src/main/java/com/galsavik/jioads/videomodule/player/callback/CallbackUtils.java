/*
 * Static helper that reports an unmute by calling onMuteChanged(false) on the listener.
 */
package com.galsavik.jioads.videomodule.player.callback;

public abstract class CallbackUtils {

    public static void unmute(PlayerEventListener listener) {
        listener.onMuteChanged(false);
    }
}
