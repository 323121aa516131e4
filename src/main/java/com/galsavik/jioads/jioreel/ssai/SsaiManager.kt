package com.galsavik.jioads.jioreel.ssai

import com.galsavik.jioads.adinterfaces.VastSupplier
import com.galsavik.jioads.jioreel.vast.VastEventTracker

/**
 * Server-side ad insertion of a stream; one manager while a stream with SSAI plays.
 */
class SsaiManager private constructor() {
    val vastEventTracker: VastEventTracker = VastSupplier.invoke()

    companion object {
        var instance: SsaiManager? = null
            private set

        @JvmStatic
        fun start(): SsaiManager {
            val manager = SsaiManager()
            instance = manager
            return manager
        }

        @JvmStatic
        fun stop() {
            instance = null
        }
    }
}
