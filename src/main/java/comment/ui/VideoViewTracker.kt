/*
 * Sends the "VE" play log when the Compose effect that returned it is disposed.
 */
package comment.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.DisposableEffectResult
import app.model.ClaimsResponseData
import video.player.viewmodel.VideoPlayerViewModel

class VideoViewTracker(
    private val claimsResponseData: ClaimsResponseData,
    private val videoPlayerViewModel: VideoPlayerViewModel,
    private val selectedQuality: String,
    private val startTimeState: () -> Long
) : DisposableEffectResult {
    /**
     * startTimeState is read only at this point, so a start of 1,000,000 ms and disposal at
     * 1,090,500 ms give 90 seconds; playingTime is always 0.
     */
    override fun dispose() {
        AnalyticsTracker.sendPlayLogs(
            claimsResponseData = claimsResponseData,
            videoPlayerViewModel = videoPlayerViewModel,
            actionType = "VE",
            playingTime = 0L,
            streamingTime = (System.currentTimeMillis() - startTimeState()) / 1000,
            selectedQuality = selectedQuality
        )
    }
}
