package com.galsavik.jioads.jioreel.ssai

/**
 * Hears a click on a server-side inserted ad.
 */
interface SsaiClickCallback {
    fun onAdClick()
}
