/*
 * A callback taking an EventError that ignores its argument and clears the shared report-dialog
 * state to null.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.MutableState
import app.livestream.EventError
import app.livestream.ReportDialogData

internal class ClearSelectionAction(
    private val reportState: MutableState<ReportDialogData?>,
) : (EventError) -> Unit {

    override fun invoke(it: EventError) {
        reportState.value = null
    }
}
