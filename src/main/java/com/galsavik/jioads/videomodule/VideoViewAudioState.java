package com.galsavik.jioads.videomodule;

/**
 * Whether an ad's video plays with sound: MutedState or UnmutedState.
 */
public interface VideoViewAudioState {
}
