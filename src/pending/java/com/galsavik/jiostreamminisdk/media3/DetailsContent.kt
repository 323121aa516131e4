package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.livestream.ReportDialogData
import compose.creatorcomments.ReportDialog

internal class DetailsContent(
    private val reportState: MutableState<ReportDialogData?>,
    private val activity: VideoPlayerActivity,
) : (Composer, Int) -> Unit {

    override fun invoke(
        m: Composer,
        i: Int,
    ) {
        // Runs the body unless the inputs are unchanged and the composer can skip.
        if (i and 11 != 2 || !m.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -323416984,
                    i,
                    -1,
                    "com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VideoPlayerActivity.kt:718)",
                )
            }
            // The dialog exists only while report data is set. Clearing the state in its dismiss
            // callback removes it on the next recomposition.
            val reportData = reportState.value
            if (reportData != null) {
                ReportDialog(
                    reportData.reportId,
                    reportData.reportEntity,
                    activity.watchLaterViewModel,
                    { reportState.value = null },
                    m,
                    3584,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping must still close the group so the composer's slot layout stays aligned.
            m.skipToGroupEnd()
        }
    }
}
