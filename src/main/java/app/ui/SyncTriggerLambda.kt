package app.ui

import app.util.MiniAppManager

internal class SyncTriggerLambda(private val tracker: AppTracker) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        // On true, queries the stored game sessions and resets gameDuration to 0. False does
        // nothing.
        if (ok) {
            MiniAppManager.utils.logMessage(2, "A_SDK_AppTracker", "prepareSyncDataGS: ")
            val obs = SessionSyncCallback(tracker)
            tracker.localStore.queryGameSessions(obs)
            tracker.gameDuration = 0L
        }
    }
}
