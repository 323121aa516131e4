/*
 * Player listener that, on every timeline change, passes the player's current manifest to the
 * config's handleManifest, but only while the current item is live and the manifest is HLS or
 * DASH.
 */
package com.galsavik.jioads.jioreel

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest

class JioReelPlayerListener(val config: JioReelConfig) : Player.Listener {
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        if (config.player != null) {
            config.player?.apply {
                if (isCurrentMediaItemLive()) {
                    // getCurrentManifest is null until a manifest has loaded, and then nothing is
                    // passed on.
                    getCurrentManifest()?.apply {
                        when (this) {
                            is HlsManifest -> {
                                config.handleManifest(this)
                            }
                            is DashManifest -> {
                                config.handleManifest(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
