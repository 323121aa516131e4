package app.ui

import app.util.MiniAppManager

class InitKeyCallback(private val tracker: AppTracker) : (Long?) -> Unit {
    /**
     * userId may be null: it then leaves the primary key unchanged and is logged as is.
     */
    override fun invoke(userId: Long?) {
        userId?.let { tracker.primaryKey = it }
        MiniAppManager.logMessage(2, "A_SDK_AppTracker", "init: primary key $userId")
    }
}
