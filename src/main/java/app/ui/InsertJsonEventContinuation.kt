/*
 * Writes one TrackedEvent through the stringified JSON DAO inside a Room transaction. On first use
 * it creates the shared AppDatabaseProvider from the tracker's local store context.
 */
package app.ui

import android.util.Log
import com.galsavik.jiogamessdk.analytics.database.AppDatabase
import app.util.MiniAppManager

/**
 * Inserts a stringified JSON event into the SDK database.
 */
class InsertJsonEventContinuation(
    private val repository: AppTracker,
    private val event: TrackedEvent
) {
    fun insert() {
        val controller = repository.localStore
        MiniAppManager.utils.logMessage(Log.DEBUG, "A_SDK_DBController", "insertStringifiedJsonEvent: ")
        val context = controller.context
        if (AppDatabaseProvider.instance == null) {
            AppDatabaseProvider.instance = AppDatabaseProvider(context)
        }
        val db: AppDatabase? = AppDatabaseProvider.instance?.database
        // A null database or DAO ends the call with no insert and no error.
        if (db != null) {
            val dao = db.stringifiedJsonDao()
            if (dao != null) {
                val roomDb = (dao as DaoProvider).database
                // Insert the event inside a transaction
                roomDb.assertNotSuspendingTransaction()
                roomDb.beginTransaction()
                try {
                    dao.firstDao.insert(event)
                    roomDb.setTransactionSuccessful()
                } finally {
                    // Runs even when insert throws; without setTransactionSuccessful, the
                    // transaction rolls back.
                    roomDb.endTransaction()
                }
            }
        }
    }
}
