/*
 * Receives a possibly null list of game sessions, logs the count and each session's fields, and
 * asks the AppTracker to sync a game end for every session whose entryFee is above zero; a null
 * list does nothing.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class SessionSyncCallback(@JvmField val tracker: AppTracker) :
    Lambda<Unit>(1), (List<GameSession>?) -> Unit {
    override fun invoke(list: List<GameSession>?) {
        list?.let {
            MiniAppManager.utils.logMessage(
                2,
                "A_SDK_AppTracker",
                "prepareSyncDataGS: data ${it.size}"
            )
            for (gs in it) {
                MiniAppManager.utils.logMessage(
                    2, "A_SDK_AppTracker",
                    "all sessions: Id:${gs.userId}, GID:${gs.region}, " +
                            "ASID:${gs.name}, GSID:${gs.code}, ot:${gs.startTime}, " +
                            "dt:${gs.entryFee}"
                )
                // The !! requires each session to have a non-null entryFee. Sessions with 0 or
                // less are logged but not synced.
                if (gs.entryFee!! > 0) {
                    tracker.syncGameEnd(gs)
                }
            }
        }
    }
}
