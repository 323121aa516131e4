package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.State
import app.livestream.BottomSheetContent
import kotlinx.coroutines.CoroutineScope

/**
 * The more-options sheet's start: asks whether the sheet's claim is in watch later, so the sheet can offer adding
 * or removing it. Without claim data nothing is asked.
 */
internal class InitPlayerCoroutine(
    private val activity: VideoPlayerActivity,
    private val state: State<BottomSheetContent?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.value?.claimsResponseData?.let { data ->
            VideoPlayerActivity.getWatchLaterViewModel(activity).getWatchLaterStatus(data.claimId)
        }
    }
}
