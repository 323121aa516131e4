/*
 * Inserts one ClickEvent into the analytics Room database on the calling thread. It creates the
 * shared DatabaseProvider on first use and wraps the insert in an explicit transaction.
 */
package app.ui

import android.util.Log
import com.galsavik.jiogamessdk.analytics.database.AppDatabase
import app.util.MiniAppManager

class InsertClickEventTask(
    val repository: AppTracker, val clickEvent: ClickEvent
) {
     fun run() {
        val localStore = repository.localStore
        MiniAppManager.utils.logMessage(Log.DEBUG, "A_SDK_DBController", "insertClickEvent: ")
        val context = localStore.context

        // Lazily create the shared database holder
        if (DatabaseProvider.instance == null) {
            DatabaseProvider.instance = DatabaseProvider(context)
        }
        val database: AppDatabase? = DatabaseProvider.instance?.database
        // Returns without inserting when no database or DAO is available.
        val dao = database?.clickEventDao() ?: return
        val daoImpl = dao as ClickEventDaoImpl

        daoImpl.database.assertNotSuspendingTransaction()
        daoImpl.database.beginTransaction()
        try {
            daoImpl.insertionAdapter.insert(clickEvent)
            daoImpl.database.setTransactionSuccessful()
        } finally {
            // Ending in finally closes the transaction even if insert throws; if
            // setTransactionSuccessful was not reached, the insert is rolled back.
            daoImpl.database.endTransaction()
        }
    }
}
