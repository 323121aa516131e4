/*
 * Composable that draws the more-options bottom sheet for the current content, driven by the load
 * state of the activity's watch-later view model. Each composition collects that view model's
 * state and keys a LaunchedEffect running InitPlayerCoroutine to the current claim id. It then
 * branches: LOADED shows an item list built by BottomSheetItemProvider, FAILURE shows
 * FailureOrErrorCompose, and any other state shows a spinner. Item clicks go to a
 * WatchLaterActionListener that shares the report, dialog-visibility and content state.
 */
package com.galsavik.jiostreamminisdk.media3

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.showcase.ui.FailureOrErrorCompose
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import app.livestream.ReportDialogData
import lorlelia.LoadState
import app.model.ClaimsResponseData
import showcase.ui.BottomSheetOptions as renderMoreOptions
import theme.ThemeMode
import app.sdk.util.BottomSheetItemProvider
import app.sdk.util.PreferencesStore

internal class StatefulContent(
    private val activity: VideoPlayerActivity,
    private val context: Context,
    private val state: State<BottomSheetContent?>,
    private val claim: ClaimsResponseData?,
    private val reportState: MutableState<ReportDialogData?>,
    private val dialogVisible: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // collectAsState makes this composable recompose whenever the view model's state flow
        // emits.
        val videoState by
            VideoPlayerActivity.getWatchLaterViewModel(activity).state.collectAsState()
        val content = state.value
        val claimId = content?.claimsResponseData?.claimId
        // Keyed on claimId, so the coroutine is cancelled and restarted only when the claim id
        // changes, including to or from null.
        LaunchedEffect(claimId, InitPlayerCoroutine(activity, state))
        val loadState = videoState.loadState
        when (loadState) {
            LoadState.LOADED -> {
                val ownerFlag = videoState.isOwner
                // When isOwner is known, items depend on the selected content type (VIDEO if none)
                // and the theme preference, which is LIGHT only for the exact string "LIGHT" and
                // DARK otherwise.
                var list = if (ownerFlag != null) {
                    val provider = BottomSheetItemProvider()
                    val selected =
                        state.value?.bottomSheetContentType ?: BottomSheetContentType.VIDEO
                    val theme = if (PreferencesStore.getString(context, "SDKTheme") == "LIGHT") {
                        ThemeMode.LIGHT
                    } else {
                        ThemeMode.DARK
                    }
                    provider.getBottomSheetItems(selected, theme, ownerFlag)
                } else {
                    null
                }
                // Fallback when isOwner is null builds items as a non-owner, and requires
                // state.value to be non-null because the !! throws otherwise.
                if (list == null) {
                    val provider = BottomSheetItemProvider()
                    val selected = state.value!!.bottomSheetContentType
                    val theme = if (PreferencesStore.getString(context, "SDKTheme") == "LIGHT") {
                        ThemeMode.LIGHT
                    } else {
                        ThemeMode.DARK
                    }
                    list = provider.getBottomSheetItems(selected, theme, false)
                }
                renderMoreOptions(
                    WatchLaterActionListener(
                        state,
                        activity,
                        claim,
                        context,
                        reportState,
                        dialogVisible,
                    ),
                    list,
                )
            }

            LoadState.FAILURE ->
                FailureOrErrorCompose()

            else ->
                Box(
                    modifier =
                        Modifier
                            .height(100.dp)
                            .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Any load state other than LOADED or FAILURE shows this spinner centered in a
                    // 100 dp full-width box.
                    CircularProgressIndicator(color = Color.Black)
                }
        }
    }
}
