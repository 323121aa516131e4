package app.core.sync

import android.content.SharedPreferences

/** The time of the last successful in-app meta sync, kept in an instance's preferences. */
object SyncTimeUtils {
    private const val KEY_SYNC_TIME = "inapp_last_sync_time"

    /** 0 when no sync has been saved. */
    fun getSyncTime(prefs: SharedPreferences): Long = prefs.getLong(KEY_SYNC_TIME, 0L)

    fun saveSyncTime(prefs: SharedPreferences, time: Long) {
        prefs.edit().putLong(KEY_SYNC_TIME, time).apply()
    }
}
