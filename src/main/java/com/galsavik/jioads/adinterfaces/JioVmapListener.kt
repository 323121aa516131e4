package com.galsavik.jioads.adinterfaces

/**
 * Hears the outcome of loading a VMAP.
 */
interface JioVmapListener {
    fun onJioVmapError(error: JioAdError)
}
