package com.galsavik.jioads.videomodule;

/**
 * Where an ad's video view is in its life: StartingState until released, then ReleasedState.
 */
public interface JioVideoViewState {
}
