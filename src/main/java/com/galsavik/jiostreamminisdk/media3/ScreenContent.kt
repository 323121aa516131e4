package com.galsavik.jiostreamminisdk.media3

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.DialogProperties
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import app.livestream.EventError
import app.livestream.ReportDialogData
import app.livestream.VideoControlsBottomActionListeners
import app.livestream.VideoUtilityData
import app.livestream.VideoViewModelData
import app.sdk.util.Environment
import app.sdk.util.Result
import app.showcase.ui.DialogUtil
import app.showcase.ui.FailureOrErrorCompose
import app.showcase.ui.Loading
import app.showcase.ui.bottomSheet
import com.galsavik.jiostreamminisdk.utils.ShareLinkBuilder
import comment.ui.VideoPlayer
import comment.ui.VideoPlayerScreen
import comment.ui.VideoQualityBottomSheet
import lorlelia.VideoActionUiState

/**
 * The player screen: loads the claim named in the launch data, then shows the video with its actions, details,
 * comments and chat, and over them the more-options sheet, the quality sheet, the report dialog and the creator's
 * call to action. An unknown claim or a failed load shows the error state.
 */
@Composable
internal fun ScreenContent(
    activity: VideoPlayerActivity,
    environment: Environment,
    context: Context,
    selectedLabel: MutableState<String>,
    reportState: MutableState<ReportDialogData?>,
    selectedEvent: MutableState<EventError?>,
    sheetState: State<BottomSheetContent?>,
) {
    val videoViewModel = VideoPlayerActivity.getVideoViewModel(activity)
    val chatViewModel = VideoPlayerActivity.getChatViewModel(activity)
    val watchLaterViewModel = VideoPlayerActivity.getWatchLaterViewModel(activity)
    val claimState by videoViewModel.creatorClaimsFlow.collectAsState()
    val commentState = chatViewModel.comments.collectAsState()
    val watched = remember { mutableStateOf<Boolean?>(null) }
    val dialogVisible = remember { mutableStateOf(false) }
    var pinChatVisible by remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        ClaimLoader(activity)
        ElementAnalytics(activity)
    }

    when (val result = claimState) {
        is Result.Success -> {
            val claim = result.data
            LaunchedEffect(claim?.claimId) {
                ContentLoader(claim, activity, watched, environment, commentState)
            }
            DisposableEffect(claim) {
                val backPressHandler = BackPressHandler(claim, activity)
                activity.onBackPressedDispatcher.addCallback(backPressHandler)
                onDispose { backPressHandler.remove() }
            }
            if (claim == null) {
                FailureOrErrorCompose()
            } else {
                val actions = object : VideoControlsBottomActionListeners {
                    override fun setLike(isLiked: Boolean) {
                        watchLaterViewModel.likeVideo(claim.claimId, claim.name, isLiked)
                    }

                    override fun share() {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.putExtra(Intent.EXTRA_TEXT, ShareLinkBuilder.getShareLink(claim, context) ?: "No link.")
                        intent.type = "text/plain"
                        context.startActivity(Intent.createChooser(intent, null))
                    }

                    // The switch to the comments follows through the layout listener.
                    override fun comment() {}

                    override fun report3d() {
                        videoViewModel.setFollowStatus(
                            BottomSheetContent(claimsResponseData = claim, bottomSheetContentType = BottomSheetContentType.VIDEO)
                        )
                    }
                }
                Column {
                    VideoPlayer(claim, videoViewModel, selectedLabel.value, chatViewModel)
                    VideoPlayerScreen(
                        claim,
                        VideoViewModelData(watchLaterViewModel, videoViewModel, chatViewModel),
                        actions,
                        activity.token,
                        VideoUtilityData(selectedLabel.value, watched.value == true, pinChatVisible),
                    ) { pinChatVisible = it }
                }
            }
            // The settings sheet's quality choice; the sheet hides on dismiss.
            if (dialogVisible.value) {
                VideoQualityBottomSheet(ResetFlagAction(dialogVisible), QualitySelectedAction(claim, selectedLabel), selectedLabel.value)
            }
            if (sheetState.value != null) {
                bottomSheet({
                    watchLaterViewModel.setState(VideoActionUiState())
                    videoViewModel.setFollowStatus(null)
                }) {
                    StatefulContent(activity, context, sheetState, claim, reportState, dialogVisible)()
                }
            }
            if (reportState.value != null) {
                DialogUtil(DialogProperties(usePlatformDefaultWidth = false), ClearSelectionAction(reportState)) {
                    DetailsContent(reportState, activity)()
                }
            }
            if (selectedEvent.value == null) {
                DialogUtil(DialogProperties(), SetItemAction(selectedEvent)) {
                    HeaderContent(context, selectedEvent)()
                }
            }
        }

        is Result.Failure -> FailureOrErrorCompose()

        else -> Loading()
    }
}
