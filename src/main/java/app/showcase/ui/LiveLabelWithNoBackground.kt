/*
 * Draws the live text beside a coloured dot, with no background, as a tappable control that jumps
 * playback to the live edge. The size set comes from comparing maxSizeFraction with a threshold. A
 * tap first writes a new player state through the view model and then seeks the ExoPlayer to its
 * reported duration.
 */
package app.showcase.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer

import app.showcase.R

import theme.ThemeColorProvider
import theme.appFontFamily

import video.player.viewmodel.VideoPlayerViewModel

import androidx.compose.ui.text.font.FontWeight

@Composable
fun LiveLabelWithNoBackground(exoPlayer: ExoPlayer, videoPlayerViewModel: VideoPlayerViewModel, maxSizeFraction: Dp) {
    // The comparison is strict, so 89.dp itself gives the smaller set. For example, 120.dp gives a
    // 24.dp label with 12.sp text, and 80.dp gives 16.dp with 8.sp.
    val isCompact = maxSizeFraction > 89.dp
    val labelHeight: Dp = if (isCompact) 24.dp else 16.dp
    val paddingVertical: Dp = if (isCompact) 5.dp else 3.dp
    val paddingHorizontal: Dp = if (isCompact) 8.dp else 6.dp
    val textSize: TextUnit = if (isCompact) 12.sp else 8.sp
    val lineHeight: TextUnit = if (isCompact) 14.sp else 10.sp

    // Padding comes before clickable, so the touch target and its ripple cover only the area
    // inside the padding. The outer clip still rounds that ripple.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .height(labelHeight)
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical)
            .clickable(onClick = {
                // Jump to the live edge of the stream
                videoPlayerViewModel.updatePlayerState(
                    videoPlayerViewModel.playerState.value.let {
                        // copy keeps every other field of the current state and only sets
                        // progressStatus to 1f. The state is updated before the seek is issued.
                        it.copy(progressStatus = 1f)
                    }
                )
                exoPlayer.seekTo(exoPlayer.duration)
            }),
        contentAlignment = Alignment.Center
    ) {
        // The dot and the text sit in one vertically centred row, so the dot always comes first.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The dot keeps its 8.dp size and colour whatever size set was chosen.
            LiveDot(ThemeColorProvider.current.liveIndicator, 8.dp)
            Text(
                text = stringResource(R.string.live).uppercase(),
                color = ThemeColorProvider.current.liveLabelText,
                fontSize = textSize,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = lineHeight
            )
        }
    }
}
