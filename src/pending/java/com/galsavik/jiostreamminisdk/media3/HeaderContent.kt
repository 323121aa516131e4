package com.galsavik.jiostreamminisdk.media3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.livestream.EventError
import te.Sizes
import te.Strings
import compose.creatorcomments.CreatorCommentsDialog
import app.sdk.util.GameLauncher

internal class HeaderContent(
    private val context: Context,
    private val selected: MutableState<EventError?>,
) : (Composer, Int) -> Unit {

    override fun invoke(
        m: Composer,
        i: Int,
    ) {
        // The body is skipped only when the inputs are unchanged and the composer permits
        // skipping.
        if (i and 11 != 2 || !m.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -52086508,
                    i,
                    -1,
                    "com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VideoPlayerActivity.kt:752)",
                )
            }
            // Strings are resolved on each composition, so they follow the current configuration's
            // locale.
            val title = stringResource(
                Strings.headerTitle,
            )
            val subtitle = stringResource(
                Strings.headerSubtitle,
            )
            // Dismissing stores the reported event in the shared selection state rather than just
            // closing. Clicking the CTA launches through the activity context.
            CreatorCommentsDialog.showCreatorCommentsCta(
                title = title,
                description = subtitle,
                cta = Sizes.cta,
                onClick = { GameLauncher.launch(context) },
                onDismiss = { selected.value = it },
                cursor = m,
                i = 196608,
                j = 2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Closes the skipped group so the composer keeps its position.
            m.skipToGroupEnd()
        }
    }
}
