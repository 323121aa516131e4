/*
 * Composable that renders a CreatorCommentsCTA with localized title and body strings and a fixed
 * illustration resource.
 */
package com.galsavik.jiostreamminisdk.media3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.livestream.EventError
import te.Sizes
import te.Strings
import compose.creatorcomments.CreatorCommentsCTA
import app.sdk.util.GameLauncher

internal class HeaderContent(
    private val context: Context,
    private val selected: MutableState<EventError?>,
) {

    @Composable
    operator fun invoke() {
            val title = stringResource(
                Strings.headerTitle,
            )
            val subtitle = stringResource(
                Strings.headerSubtitle,
            )
            // The button launches a game through GameLauncher using the held context, while
            // dismissal writes the value the callback supplies into the shared selected state.
            CreatorCommentsCTA(
                title = title,
                body = subtitle,
                illustrationRes = Sizes.cta,
                onButtonClick = { GameLauncher.launchGame(context) },
                onDismissRequest = { selected.value = it },
            )
    }
}
