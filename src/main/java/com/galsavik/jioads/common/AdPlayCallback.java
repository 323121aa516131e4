/*
 * Declares two no-argument callbacks, onAdPlayStarted and onAdPlayEnded, returning nothing.
 */
package com.galsavik.jioads.common;

public interface AdPlayCallback {
    void onAdPlayStarted();
    void onAdPlayEnded();
}
