/*
 * Groups a batch of tracked events by event name and decides whether to pass them to the tracker's
 * sync. It records in a BooleanRef, which the caller also holds, whether any event name is listed
 * in the tracker's adTypes. It then checks the parity of the tracker's lastSyncTime: odd values
 * always sync, and even values sync only when that flag is set. A null batch does nothing beyond
 * the log line.
 */
package app.ui

import kotlin.jvm.internal.Ref
import navigation.Utils

class EventSyncHandler(
    val tracker: AppTracker,
    val hasPriorityEvent: Ref.BooleanRef
) : (List<TrackedEvent>?) -> Unit {
    override fun invoke(rawData: List<TrackedEvent>?) {
        Utils.logMessage(
            2, "A_SDK_AppTracker",
            "syncAllStringifiedEvents() called with: rawData = $rawData"
        )
        // Keyed by event name in first-seen order. Events whose name is null get no entry: a list
        // is only created for non-null keys, so the add below is skipped for them.
        val targetList = LinkedHashMap<String?, MutableList<TrackedEvent>>()
        if (rawData != null) {
            rawData.forEach {
                val key = it.eventName
                if (key != null && !targetList.containsKey(key)) {
                    targetList[key] = mutableListOf()
                    Utils.logMessage(
                        2, "A_SDK_AppTracker",
                        "syncAllStringifiedEvents: foundevent: $key"
                    )
                }
                targetList[key]?.add(it)
                if (key in tracker.adTypes) {
                    // The flag is only ever set to true here and never cleared, so a true value
                    // left from an earlier call also lets an even-time sync go ahead.
                    hasPriorityEvent.element = true
                    Utils.logMessage(
                        2, "A_SDK_AppTracker",
                        "syncAllStringifiedEvents: found priority event: $key"
                    )
                }
            }
            // For example, a lastSyncTime of 1700 takes the half-time path and 1701 takes the
            // full-time path.
            if (tracker.lastSyncTime % 2L == 0L) {
                Utils.logMessage(
                    2, "A_SDK_AppTracker",
                    "syncAllStringifiedEvents: half time"
                )
                if (hasPriorityEvent.element) {
                    Utils.logMessage(
                        2, "A_SDK_AppTracker",
                        "syncAllStringifiedEvents: half time...syncing priority events"
                    )
                    tracker.syncAllStringifiedEvents(targetList, rawData)
                } else {
                    Utils.logMessage(
                        2, "A_SDK_AppTracker",
                        "syncAllStringifiedEvents: half time...no priority event to sync"
                    )
                }
            } else {
                Utils.logMessage(
                    2, "A_SDK_AppTracker",
                    "syncAllStringifiedEvents: full time"
                )
                tracker.syncAllStringifiedEvents(targetList, rawData)
            }
        }
    }
}
