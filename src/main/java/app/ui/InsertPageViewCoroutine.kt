/*
 * Writes one page-view record to the local database synchronously. On first use it creates the
 * shared AppDatabaseProvider from the tracker's context. It then walks through the provider, the
 * database and the DAO, and skips the insert without any message if any of them is null.
 */
package app.ui

import android.util.Log
import app.util.MiniAppManager

class InsertPageViewCoroutine(private val dao: AppTracker, private val pageView: EventRecord) {
    fun insertPageView() {
        val controller = dao.localStore
        MiniAppManager.utils.logMessage(Log.DEBUG, "A_SDK_DBController", "insertPageView: ")

        val context = controller.context

        if (AppDatabaseProvider.instance == null) {
            AppDatabaseProvider.instance = AppDatabaseProvider(context)
        }

        var pName : AppDatabaseProvider?

        pName = AppDatabaseProvider.instance

        if (pName != null) {
            var database = pName.database
            if(database!=null) {
                var pageViewDao = database.pageViewDao()
                if (pageViewDao != null) {
                    // The cast throws ClassCastException if pageViewDao is any other
                    // implementation, because the insertion adapter is only reachable on
                    // PageViewDaoImpl.
                    val daoImpl = pageViewDao as PageViewDaoImpl
                    // Insert the page view within a database transaction
                    daoImpl.database.assertNotSuspendingTransaction()
                    // The Room check above throws if a suspending transaction is active, and it
                    // runs before this blocking transaction is opened.
                    daoImpl.database.beginTransaction()

                    try {
                        // setTransactionSuccessful runs only if insert returns normally, while endTransaction in finally runs even
                        // when the insert throws.
                        daoImpl.insertionAdapter.insert(pageView)
                        daoImpl.database.setTransactionSuccessful()
                    } finally {
                        daoImpl.database.endTransaction()
                    }

                }
            }
        }
    }
}
