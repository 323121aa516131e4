package com.galsavik.jioads.videomodule;

/**
 * The owner of an AudioFocusManager.
 */
public interface AudioFocusCallback {
}
