/*
 * Playback listener that pauses the player on pause and hands it back to the presenter's playVideo
 * on resume.
 */
package app.ui

import androidx.media3.exoplayer.ExoPlayer
import app.util.MiniAppManager
import app.util.VideoPlaybackLayout

class PlayerPauseCallback(private val presenter: ScreenshotViewHolder, private val player: ExoPlayer) : VideoPlaybackLayout.PlaybackListener {

    override fun onPause() {
        try {
            if (player.isPlaying) {
                // Clearing playWhenReady pauses playback; it is skipped when the player is not
                // playing.
                player.setPlayWhenReady(false)
            }
        } catch (e: Exception) {
            // If the presenter's tag is null, the !! throws from inside this catch.
            MiniAppManager.utils.logMessage(0, presenter.tag!!, "exception, video paused")
        }
    }

    override fun onResume() {
        presenter.playVideo(player)
    }
}
