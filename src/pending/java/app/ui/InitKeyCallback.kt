package app.ui

import app.util.MiniAppManager

class InitKeyCallback(private val tracker: AppTracker) : (Long?) -> Unit {
    /**
     * userId may be null and is passed on and logged unchanged.
     */
    override fun invoke(userId: Long?) {
        AppTracker.setUserId(tracker, userId)
        MiniAppManager.logMessage(2, "A_SDK_AppTracker", "init: primary key $userId")
    }
}
