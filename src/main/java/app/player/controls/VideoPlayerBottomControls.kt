/*
 * Builds the bottom strip of a video player: a row with elapsed time (plus total length when the
 * claim status is approved), an optional live label and an orientation button, stacked above a
 * seek bar. The playback position is read from the ExoPlayer into remembered state once per
 * second, and each recomposition reports that value through watchDuration. The caller's
 * isFullscreen flag picks both the icon and the orientation that the button requests.
 */
package app.player.controls

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.logOrientationEvent
import app.model.ClaimsResponseData
import app.resources.ScreenIcons
import app.sdk.util.BaseUtils
import app.showcase.ui.DurationTemplate
import app.showcase.ui.LiveLabelWithNoBackground as liveLabelWithNoBackground
import kotlinx.coroutines.delay
import video.player.viewmodel.VideoPlayerViewModel

/**
 * Passes the same player, view model and claim data to both the time row and the seek bar, and
 * forwards every position the row reports to watchDuration.
 */
@Composable
fun PlayerBottomControls(
    exoPlayer: ExoPlayer,
    videoPlayerViewModel: VideoPlayerViewModel,
    claimsResponseData: ClaimsResponseData,
    isFullscreen: Boolean,
    watchDuration: (totalDuration: Long) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Column {
            VideoTimeAndScreenRotation(exoPlayer, videoPlayerViewModel, claimsResponseData, isFullscreen) {
                watchDuration(it)
            }
            Column(
                modifier = Modifier
                    .fillMaxSize(1f)
            ) {
                SeekBarSlider(exoPlayer, videoPlayerViewModel, claimsResponseData)
            }
        }
    }
}

@Composable
fun VideoTimeAndScreenRotation(
    exoPlayer: ExoPlayer,
    videoPlayerViewModel: VideoPlayerViewModel,
    claimsResponseData: ClaimsResponseData,
    isFullscreen: Boolean,
    watchDuration: (totalDuration: Long) -> Unit
) {
    // The composition's context must itself be an Activity, or this cast throws a
    // ClassCastException.
    val activity = LocalContext.current as Activity

    val currentPosition = remember { mutableLongStateOf(0L) }
    // Poll the playback position once per second
    LaunchedEffect(exoPlayer) {
        // The loop runs until the effect is cancelled, which happens when this composable leaves
        // the composition or a different exoPlayer instance is passed in. Cancellation takes
        // effect at the delay.
        while (true) {
            currentPosition.longValue = exoPlayer.currentPosition
            delay(1000)
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            // The comparison ignores case, so "Approved" also matches. The position is formatted
            // as milliseconds, while the claim duration is formatted as seconds.
            if(claimsResponseData.statusV1.equals("approved", true)){
                DurationTemplate(true, BaseUtils.formatMillisDuration(currentPosition.longValue), false)
                Text(text = "/", color = Color.White)
                DurationTemplate(true, BaseUtils.formatSecondsDuration(claimsResponseData.duration), false)
            }
            else{
                DurationTemplate(true, BaseUtils.formatMillisDuration(currentPosition.longValue), false)
            }
        }
        // This runs during composition, not from an event. It therefore fires whenever this scope
        // recomposes, for example after each poll that changes the position. A paused player whose
        // position stays the same triggers no recomposition from it.
        watchDuration.invoke(currentPosition.longValue)

        Spacer(Modifier.weight(1f))

        // The label appears only when the status equals "live", ignoring case.
        if(!claimsResponseData.statusV1.equals("approved", true) && claimsResponseData.statusV1.equals("live", true)){
            liveLabelWithNoBackground(exoPlayer, videoPlayerViewModel, 90.dp)
        }

        // Screen Rotation toggle button
        IconButton(
            onClick = {
                if (!isFullscreen) {
                    // Each branch logs its own analytics tag before it requests the new
                    // orientation.
                    logOrientationEvent(claimsResponseData, "w_vpop_ws")
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                } else {
                    logOrientationEvent(claimsResponseData, "w_vpop_fs")
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                }
            }
        ) {
            Image(
                painter = painterResource(
                    if (!isFullscreen) ScreenIcons.ENTER_FULLSCREEN
                    else ScreenIcons.EXIT_FULLSCREEN
                ),
                contentDescription = if (!isFullscreen) "exit fullscreen" else "enter fullscreen",
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
