/*
 * Builds the area under the video: an action bar on top and, below it, one of three bottom layouts
 * chosen by a local layout type that starts at NORMAL. One listener object is created here and
 * passed to the layouts. Its onLayoutTypeChanged switches the layout, and its onClaimSelected
 * loads the chosen claim and clears cached side lists in the video player view model. Clearing
 * those lists while flipping refreshOnChange lets tab content keyed on that flag fetch again for
 * the new video.
 */
package comment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.livestream.VideoControlsBottomActionListeners
import app.livestream.VideoPlayerBottomLayoutListener
import app.livestream.VideoPlayerListener
import app.livestream.VideoUtilityData
import app.livestream.VideoViewModelData
import app.model.ClaimsResponseData
import app.content.feed.AdditionalContentUiState
import kotlinx.coroutines.flow.update

@Composable
fun VideoPlayerScreen(
    claimsResponseData: ClaimsResponseData,
    videoViewModelData: VideoViewModelData,
    videoControlsBottomActionListeners: VideoControlsBottomActionListeners,
    token: String,
    videoUtilityData: VideoUtilityData,
    pinChatVisible: (Boolean) -> Unit
) {
    // Any change made through bottomLayoutListener updates this state and recomposes the when
    // block below.
    var selectedLayoutType by remember {
        mutableStateOf(AdContainerSizes.NORMAL)
    }

    // A new listener object is made on each recomposition; it reads and writes selectedLayoutType
    // through the delegated state, so later calls still see the current value.
    val bottomLayoutListener = object : VideoPlayerBottomLayoutListener {
        override fun onLayoutTypeChanged(layoutType: AdContainerSizes) {
            // The check reads the layout before it is replaced, so pinChatVisible(true) fires
            // whenever a change is requested while CHAT is showing, including CHAT to CHAT.
            if (selectedLayoutType == AdContainerSizes.CHAT) pinChatVisible(true)
            selectedLayoutType = layoutType
        }

        override fun onClaimSelected(claimId: String, channelId: String) {
            videoViewModelData.showcasePageViewModel.getClaimsDataForVideoPlayer(claimId)
            videoViewModelData.videoPlayerViewModel.uiState.update {
                oldState ->
                if (claimsResponseData.signingChannel.claimId != channelId) {
                    oldState.copy(
                        refreshOnChange = !oldState.refreshOnChange,
                        moreFromChannelVideoClaimsData = AdditionalContentUiState(),
                        continueWatchingClaimsData = AdditionalContentUiState()
                    )
                } else {
                    oldState.copy(
                        refreshOnChange = !oldState.refreshOnChange,
                        continueWatchingClaimsData = AdditionalContentUiState()
                    )
                }
            }
        }
    }

    Column {
        VideoActionLayout(
            claimsResponseData = claimsResponseData,
            videoActionViewModel = videoViewModelData.videoActionViewModel,
            actionLayoutData = videoUtilityData.qualitySelected,
            videoPlayerViewModel = videoViewModelData.videoPlayerViewModel,
        )
        // All three layouts receive bottomLayoutListener, either directly or wrapped in a
        // VideoPlayerListener, so each has a way to request a layout switch or a claim change.
        when (selectedLayoutType) {
            AdContainerSizes.NORMAL -> VideoPlayerBottomNormalLayout(
                claimsResponseData = claimsResponseData,
                videoViewModelData = videoViewModelData,
                videoPlayerListener = VideoPlayerListener(
                    videoPlayerBottomLayoutListener = bottomLayoutListener,
                    videoControlsBottomActionListeners = videoControlsBottomActionListeners,
                ),
                token = token,
                isAudioPlayer = videoUtilityData.isCountUpdated,
            )

            AdContainerSizes.DESCRIPTION -> VideoPlayerBottomDescriptionLayout(
                claimsResponseData = claimsResponseData,
                videoPlayerBottomLayoutListener = bottomLayoutListener,
                showcasePageViewModel = videoViewModelData.showcasePageViewModel,
                token = token
            )

            AdContainerSizes.CHAT -> VideoPlayerBottomChatLayout(
                isExpanded = videoUtilityData.isPinChatVisible,
                showcasePageViewModel = videoViewModelData.showcasePageViewModel,
                videoPlayerViewModel = videoViewModelData.videoPlayerViewModel,
                claimResponse = claimsResponseData,
                videoPlayerListener = VideoPlayerListener(
                    videoPlayerBottomLayoutListener = bottomLayoutListener,
                    videoControlsBottomActionListeners = videoControlsBottomActionListeners
                ),
            )
        }
    }
}
