package com.galsavik.jiostreamminisdk.media3

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.BottomSheetActions
import app.livestream.BottomSheetContent
import app.livestream.ReportDialogData
import app.model.ClaimsResponseData
import com.galsavik.jiostreamminisdk.utils.ShareLinkBuilder
import lorlelia.VideoActionUiState

/**
 * The player's more-options sheet actions: share the claim, add it to or remove it from watch later, report it (or
 * the sheet's comment), or open the quality settings.
 * Each action works on the sheet's claim; without claim data it does nothing.
 */
internal class WatchLaterActionListener(
    private val state: State<BottomSheetContent?>,
    private val activity: VideoPlayerActivity,
    private val claim: ClaimsResponseData?,
    private val context: Context,
    private val reportState: MutableState<ReportDialogData?>,
    private val dialogVisible: MutableState<Boolean>,
) : BottomSheetActions {

    override fun onShareClick() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // A missing claim or link shares the text "No link.".
        val shareText = state.value?.claimsResponseData?.let { data ->
            ShareLinkBuilder.getShareLink(data, context) ?: "No link."
        } ?: "No link."
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
        VideoPlayerActivity.getWatchLaterViewModel(activity).setState(VideoActionUiState())
        VideoPlayerActivity.getVideoViewModel(activity).setFollowStatus(null)
    }

    override fun onAddToWatchLaterClick() {
        state.value?.claimsResponseData?.let { data ->
            VideoPlayerActivity.getWatchLaterViewModel(activity).addToWatchLaterContent(
                "Watch Later",
                data.claimId,
                data.thumbnailUrl
            ) { success ->
                VideoPlayerActivity.onWatchLaterUpdated(activity, true, success)
            }
        }
    }

    override fun onDownloadClick() {}

    override fun onNotInterestedClick() {}

    override fun onRemoveFromWatchLaterClick() {
        state.value?.claimsResponseData?.let { data ->
            VideoPlayerActivity.getWatchLaterViewModel(activity).removeFromWatchLaterContent(
                "Watch Later",
                data.claimId
            ) { success ->
                VideoPlayerActivity.onWatchLaterUpdated(activity, false, success)
            }
        }
    }

    override fun onReportClick() {
        VideoPlayerActivity.getWatchLaterViewModel(activity).setState(VideoActionUiState())
        // Setting reportState opens the report dialog for the sheet's comment, else its video; the sheet closes.
        val comment = state.value?.commentResponse
        if (comment != null) reportState.value = ReportDialogData(comment.id, "comment")
        else state.value?.claimsResponseData?.let { data -> reportState.value = ReportDialogData(data.claimId, "video") }
        VideoPlayerActivity.getVideoViewModel(activity).setFollowStatus(null)
    }

    override fun onSettingsClick() {
        dialogVisible.value = true
        VideoPlayerActivity.getWatchLaterViewModel(activity).setState(VideoActionUiState())
        VideoPlayerActivity.getVideoViewModel(activity).setFollowStatus(null)
    }
}
