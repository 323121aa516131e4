/*
 * Composable that shows ReportDialog only while the shared report state holds data, passing its id
 * and entity plus the activity's watch-later view model.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livestream.ReportDialogData
import compose.creatorcomments.ReportDialog

internal class DetailsContent(
    private val reportState: MutableState<ReportDialogData?>,
    private val activity: VideoPlayerActivity,
) {

    @Composable
    operator fun invoke() {
            val reportData = reportState.value
            // The dismiss callback sets the state back to null, so the dialog disappears on the
            // next recomposition.
            if (reportData != null) {
                ReportDialog(
                    reportData.reportId,
                    reportData.reportEntity,
                    VideoPlayerActivity.getWatchLaterViewModel(activity),
                    { reportState.value = null },
                )
            }
    }
}
