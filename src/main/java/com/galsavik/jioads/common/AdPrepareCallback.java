/*
 * Declares two no-argument callbacks, onAdPrepared and onAdReleased, returning nothing.
 */
package com.galsavik.jioads.common;

public interface AdPrepareCallback {
    void onAdPrepared();
    void onAdReleased();
}
