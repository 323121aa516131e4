/*
 * Acts as a no-argument factory returning a new VastEventTracker on every call.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.jioreel.vast.VastEventTracker

internal object VastSupplier : Function0<VastEventTracker> {
    override fun invoke(): VastEventTracker = VastEventTracker()
}
