package app.ui

import android.util.Log
import app.util.MiniAppManager

/**
 * Called with the result of posting a batch of stored events. When the post succeeds, the rows that
 * were sent are deleted from the local store, so they are not sent again.
 */
class StringifiedEventsSyncAction(
    private val tracker: AppTracker,
    private val rawData: List<TrackedEvent>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        MiniAppManager.utils.logMessage(
            Log.VERBOSE,
            "A_SDK_AppTracker",
            "syncAllStringifiedEvents: synced $success, rows ${rawData.size}"
        )
        if (success) {
            tracker.localStore.deleteStringifiedJsonEventByList(rawData)
        }
    }
}
