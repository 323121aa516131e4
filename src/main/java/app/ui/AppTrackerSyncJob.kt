/*
 * While the given coroutine scope stays active, each pass increments the tracker's lastSyncTime
 * counter, asks its local store to query stringified JSON events through an EventSyncHandler, then
 * waits the poll interval from Utils.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import navigation.Utils

class AppTrackerSyncJob(private val tracker: AppTracker) {

    suspend fun sync(scope: CoroutineScope) {
        while (scope.isActive) {
            Utils.logMessage(
             android.util.Log.VERBOSE, "A_SDK_AppTracker", "syncAllStringifiedEvents() called"
            )
            tracker.lastSyncTime = tracker.lastSyncTime + 1
            val wArgument = Ref.BooleanRef()
            tracker.localStore.queryStringifiedJsonEvents(EventSyncHandler(tracker, wArgument))
            delay(Utils.getPollIntervalMs())
        }
    }
}
