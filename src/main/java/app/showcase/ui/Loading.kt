/*
 * Fills the available space with a centred loading indicator in one of three forms. If
 * isLoadingMore is false, only a circular progress indicator is shown. If it is true, a
 * raw-resource animation is shown, and when isLoading is also true, rotating text messages appear
 * above it. The message index is remembered state that a coroutine effect, keyed on both flags,
 * advances every three seconds.
 */
package app.showcase.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.showcase.R

import kotlinx.coroutines.delay

import theme.ThemeColorProvider
import theme.appFontFamily

import androidx.compose.ui.text.font.FontWeight

/**
 * loaderColor is read from the theme when the caller omits it. It only colours the circular
 * indicator, while the message text always uses the theme's loader colour.
 */
@Composable
fun Loading(isLoading: Boolean = true, isLoadingMore: Boolean = true, loaderColor: Color = ThemeColorProvider.current.loader) {
    val iconMessages = listOf(
        stringResource(R.string.loading_message_1),
        stringResource(R.string.loading_message_2),
        stringResource(R.string.loading_message_3),
    )
    // Remembered so the index survives recomposition. It is not reset when the flags change.
    var iconIndex by remember { mutableStateOf(0) }

    // Cycle through the loading messages while both flags are set
    LaunchedEffect(isLoadingMore, isLoading) {
        // Any change to either flag cancels the running loop and starts a new effect. If either
        // flag is false, the effect ends at once and the index stays where it was.
        if (isLoadingMore && isLoading) {
            while (true) {
                // The first step runs before any delay, so the shown index goes 0→1 at launch,
                // then 2 after 3 s, then wraps to 0 after 6 s. The loop ends only when delay is
                // cancelled.
                iconIndex = (iconIndex + 1) % iconMessages.size
                delay(3000)
            }
        }
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (isLoadingMore) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (isLoading) {
                    // The 296.dp width, together with maxLines = 2, keeps long translated messages
                    // within a fixed block above the animation.
                    Box(Modifier.width(296.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = iconMessages[iconIndex],
                            color = ThemeColorProvider.current.loader,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                            maxLines = 2
                        )
                    }
                }
                Box(Modifier.size(196.dp), contentAlignment = Alignment.Center) {
                    LoaderAnimation(R.raw.loader)
                }
            }
        } else {
            // In this branch isLoading has no effect; only the color parameter is applied.
            CircularProgressIndicator(color = loaderColor)
        }
    }
}
