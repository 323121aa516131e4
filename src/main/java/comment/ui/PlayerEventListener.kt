/*
 * Turns ExoPlayer playback-state changes into UI flags and a one-time "VL" play log. It holds no
 * state of its own: every flag is read or written through lambdas that VideoPlayer supplies, so
 * the Compose state there changes as events arrive. ENDED and BUFFERING hide the controls. READY
 * restarts playback, clears loading, shows the controls and may send the log.
 */
package comment.ui

import analytics.AnalyticsTracker
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.model.ClaimsResponseData
import video.player.viewmodel.VideoPlayerViewModel

@OptIn(UnstableApi::class)
class PlayerEventListener(
    private val player: ExoPlayer,
    private val playLogSent: () -> Boolean,
    private val setPlayLogsSent: (Boolean) -> Unit,
    private val claimsResponseData: ClaimsResponseData,
    private val videoPlayerViewModel: VideoPlayerViewModel,
    private val selectedQuality: String,
    private val setIsLive: (Boolean) -> Unit,
    private val setShowControls: (Boolean) -> Unit,
    private val setVideoLoading: (Boolean) -> Unit,
    private val startTime: () -> Long
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {

        // Video Ended
        if (playbackState == Player.STATE_ENDED) {
            // Marks the end of playback; VideoPlayer shows its ended screen when this flag is true
            // and statusV1 is "live".
            setIsLive(true)
            setShowControls(false)
        }

        // Buffering
        if (playbackState == Player.STATE_BUFFERING) {
            setVideoLoading(true)
            setShowControls(false)
        }

        if (playbackState == Player.STATE_READY) {
            // Requests playback whenever READY is reached, including after a rebuffer.
            player.playWhenReady = true

            setVideoLoading(false)

            setShowControls(true)
            // Milliseconds since startTime(); a start of 1,000,000 and a current time of 1,004,500
            // give 4,500.
            val play = System.currentTimeMillis() - startTime()

            // The flag limits "VL" to one send while it stays set. streamingTime is whole seconds,
            // so 12,345 ms gives 12.
            if (!playLogSent()) {
                AnalyticsTracker.sendPlayLogs(
                    claimsResponseData = claimsResponseData,
                    videoPlayerViewModel = videoPlayerViewModel,
                    actionType = "VL",
                    playingTime = play,
                    streamingTime = player.currentPosition / 1000,
                    selectedQuality = selectedQuality
                )

                setPlayLogsSent(true)
            }
        }
    }
}
