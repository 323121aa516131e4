/*
 * Renders the play/pause, rewind and forward buttons centred over the video and wires each tap to
 * an ExoPlayer call plus an analytics event. PlayerCenterControls computes two flags once per
 * recomposition, the live-stream end check and the controls-visible check, and hands them down to
 * the buttons. The buttons do not hold their own state: they read and change the shared ExoPlayer
 * directly, and all three are omitted while the player is locked.
 */
package app.player.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.media3.exoplayer.ExoPlayer
import app.R
import app.analytics.Analytics
import app.model.ClaimsResponseData
import video.player.viewmodel.VideoPlayerViewModel

@Composable
internal fun PlayerCenterControls(
    exoPlayer: ExoPlayer,
    claimsResponseData: ClaimsResponseData,
    videoPlayerViewModel: VideoPlayerViewModel,
    showPlayerControls: Boolean,
    isLocked: Boolean,
) {
    // collectAsState subscribes this composable to the view model's player state, so a new
    // progressStatus recomposes the controls and recomputes both flags below.
    val seekBarUiState by videoPlayerViewModel.playerState.collectAsState()
    // Only "live" streams can hit this; for example, with a duration of 60000 ms and a position of
    // 52000 ms, 8000 is below 10000, so forward seeking is disabled.
    val isStreamEnd =
        claimsResponseData.statusV1 == "live" && (exoPlayer.duration - exoPlayer.currentPosition) < 10000
    // Both conditions must hold, so showPlayerControls alone is not enough while progressStatus is
    // at or below 1.0f.
    val shouldShowControls =
        seekBarUiState.progressStatus > 1.0f && showPlayerControls
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // When locked, the Row stays in place but is empty, so no playback control can be
            // tapped.
            if (!isLocked) {
                RewindButton(
                    exoPlayer,
                    claimsResponseData
                )
                PlayPauseButton(
                    exoPlayer,
                    claimsResponseData,
                    shouldShowControls
                )
                ForwardButton(
                    exoPlayer = exoPlayer,
                    claimsResponseData = claimsResponseData,
                    isStreamEnd,
                    shouldShowControls
                )
            }
        }
    }
}

@Composable
fun ForwardButton(
    exoPlayer: ExoPlayer,
    claimsResponseData: ClaimsResponseData,
    isStreamEnd: Boolean,
    isVisible: Boolean
) {
    // The same condition that makes the button fully transparent also makes the tap a no-op, so an
    // invisible forward button never seeks or logs.
    IconButton(
        onClick = {
            if (!isStreamEnd && !isVisible) {
                Analytics.sendVODAnalytics(
                    claimsResponseData,
                    "w_vpop_nx"
                )
                // Skips 10000 ms ahead, e.g. from 30000 ms to 40000 ms; the analytics event is
                // sent before the seek.
                exoPlayer.seekTo(exoPlayer.currentPosition + 10000)
            }
        },
        modifier = Modifier.alpha(
            if (isStreamEnd || isVisible) 0f else 1f
        )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_forward),
            contentDescription = "Forward",
        )
    }
}

@Composable
fun PlayPauseButton(
    exoPlayer: ExoPlayer,
    claimsResponseData: ClaimsResponseData,
    isVisible: Boolean
) {
    // Toggling playWhenReady, rather than calling play or pause, flips the intent to play based on
    // whether the player is playing at the moment of the tap.
    IconButton(
        onClick = {
            if (exoPlayer.isPlaying) {
                Analytics.sendVODAnalytics(
                    claimsResponseData,
                    "w_vpop_pu"
                )
                exoPlayer.playWhenReady = false
            } else {
                Analytics.sendVODAnalytics(
                    claimsResponseData,
                    "w_vpop_pl"
                )
                exoPlayer.playWhenReady = true
            }
        }
    ) {
        // The pause image appears only while playing and isVisible is false, whereas the content
        // description follows isPlaying alone; isPlaying is read straight from ExoPlayer, which by
        // itself does not trigger recomposition.
        Image(
            painter = painterResource(
                id = if (exoPlayer.isPlaying && isVisible.not()) R.drawable.pause else R.drawable.play
            ),
            contentDescription = if (exoPlayer.isPlaying) "Pause" else "Play",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun RewindButton(
    exoPlayer: ExoPlayer,
    claimsResponseData: ClaimsResponseData
) {
    // Unlike the other two buttons, rewind has no visibility or live-stream condition and always
    // seeks 10000 ms back from the current position.
    IconButton(
        onClick = {
            Analytics.sendVODAnalytics(
                claimsResponseData,
                "w_vpop_prv"
            )
            exoPlayer.seekTo(exoPlayer.currentPosition - 10000)
        },
        modifier = Modifier
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_replay),
            contentDescription = "Replay",
        )
    }
}
