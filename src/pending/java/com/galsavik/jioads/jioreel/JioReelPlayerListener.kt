package com.galsavik.jioads.jioreel

import androidx.media3.exoplayer.hls.d_2
import app.media.e0_2
import app.media.l0_2
import z4.c_2

class JioReelPlayerListener(val config: JioReelConfig) : e0_2.d_2 {
    /**
     * Runs on each timeline change, after the inherited handling.
     */
    override fun p0(timeline: l0_2, reason: Int) {
        super.p0(timeline, reason)
        if (config.player != null) {
            config.player?.apply {
                if (H()) {
                    r()?.apply {
                        // Only these two manifest types reach handleManifest; any other type is
                        // ignored.
                        when (this) {
                            is d_2 -> {
                                config.handleManifest(this)
                            }
                            is c_2 -> {
                                config.handleManifest(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
