/*
 * Shows a seek bar whose thumb follows an ExoPlayer's playback as a fraction from 0 to 1.
 * SeekBarSlider polls the player once a second into remembered position and duration values and
 * passes them down. SeekBar turns them into a progress fraction, stores it in the view model's
 * player state, and the Slider reads it back from there. Dragging the slider produces a position
 * in milliseconds, which onSeek uses to seek the player and update the local position at once.
 */
package app.player.controls

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableLongState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.livestream.SeekBarUiState
import app.model.ClaimsResponseData
import app.player.analytics.logEvent
import video.player.viewmodel.VideoPlayerViewModel
import kotlinx.coroutines.delay

@Composable
fun SeekBarSlider(
    exoPlayer: ExoPlayer,
    videoPlayerViewModel: VideoPlayerViewModel,
    claimsResponseData: ClaimsResponseData
) {
    // Position and duration are in milliseconds and both start at 0, so SeekBar does not compute
    // progress until a poll reports a positive duration.
    val position = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    // While this holds true, the poll leaves the position alone.
    val seeking = remember { mutableStateOf(false) }

    // Poll the player once a second for its position and duration
    LaunchedEffect(exoPlayer) {
        // The loop runs until the effect is cancelled, either when exoPlayer changes or when the
        // composable leaves composition. Cancellation takes effect at the delay call.
        while (true) {
            if (!seeking.isSeeking()) position.writePosition(exoPlayer.currentPosition)
            // Before the media length is known, ExoPlayer reports C.TIME_UNSET, which is negative.
            // SeekBar's durationValue > 0 checks skip that value.
            duration.writeDuration(exoPlayer.duration)
            delay(1000L)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onSeek also writes the position, so the slider does not snap back to the old value until
        // the next poll.
        SeekBar(
            claimsResponseData,
            videoPlayerViewModel,
            positionValue = position.getPositionValue(),
            durationValue = duration.getDurationValue(),
            onSeek = { exoPlayer.seekTo(it); position.writePosition(it) },
            isLive = (claimsResponseData.statusV1.equals(
                "live",
                ignoreCase = true
            ) && claimsResponseData.statusV1 != "approved")
        )
    }
}

@SuppressLint("StateFlowValueCalledInComposition")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeekBar(
    claimsResponseData: ClaimsResponseData,
    videoPlayerViewModel: VideoPlayerViewModel,
    positionValue: Long,
    durationValue: Long,
    onSeek: (Long) -> Unit,
    isLive: Boolean
) {

    val state = videoPlayerViewModel.playerState.collectAsState()
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Progress is written on every recomposition that has a positive duration. The first pass puts
    // live streams at the end (1f) and others at the start (0f). It then clears the flag, so later
    // passes take the ratio branch: for example, position 30000 and duration 120000 give 0.25.
    if (state.getSliderState().isVideoPlayedForFirstTime && durationValue > 0) {
        videoPlayerViewModel.updatePlayerState(
            state.getSliderState().copy(
                progressStatus = if (isLive) 1f else 0f,
                isVideoPlayedForFirstTime = false
            )
        )
    } else if (durationValue > 0) {
        videoPlayerViewModel.updatePlayerState(
            state.getSliderState().copy(
                progressStatus = ((positionValue / durationValue.toFloat()))
            )
        )
    }
    // For live content, the dragged fraction is stored directly. For other content, the seek
    // updates the position, and the next recomposition recomputes the fraction. For example,
    // newValue 0.5 with duration 120000 seeks to 60000.
    Slider(
        value = state.getSliderState().progressStatus,
        onValueChange = { newValue ->
            if (isLive) {
                videoPlayerViewModel.updatePlayerState(
                    state.getSliderState().copy(
                        progressStatus = newValue
                    )
                )

            }
            claimsResponseData?.let{
                // A seek event is logged on every value change, so one drag can log many events.
                logEvent(
                    it,
                    "w_vpop_sk"
                )
            }
            onSeek((newValue * durationValue).toLong())
        },
        modifier = Modifier.fillMaxWidth(),
        valueRange = 0f..1f,
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = Color.White
        ),
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
                colors = SliderDefaults.colors(thumbColor = Color.White),
                enabled = true,
                thumbSize = DpSize(width = 10.dp, height = 10.dp)
            )
        }
    )
}

/**
 * Reads the current value of the state collected from the view model.
 */
private fun State<SeekBarUiState>.getSliderState() = this.value

private fun MutableLongState.writePosition(newPosition: Long) {
    this.longValue = newPosition
}

private fun MutableLongState.writeDuration(newDuration: Long) {
    this.longValue = newDuration
}

private fun MutableState<Boolean>.isSeeking(): Boolean = this.value

private fun MutableLongState.getPositionValue(): Long = this.longValue

private fun MutableLongState.getDurationValue(): Long = this.longValue
