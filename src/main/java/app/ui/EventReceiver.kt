package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.MiniAppManager

/**
 * Marks the host as needing a refresh once the event broadcast arrives.
 * */
class EventReceiver(private val host: ArenaHomeFragment) : BroadcastReceiver() {
    /**
     * The intent is ignored, so any delivery of the broadcast only sets the flag. No refresh is
     * done here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        MiniAppManager.utils.logMessage(0, host.TAG, "onReceive eventReceiver")
        host.needsRefresh = true
    }
}
