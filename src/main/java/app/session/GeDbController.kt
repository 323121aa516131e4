/*
 * Wraps the DAOs of the shared GeAppDatabase for sessions and their click, page and transaction
 * events. Each write and delete starts its own Thread and returns at once. These jobs run in no
 * fixed order relative to each other, and any callback they take runs on that worker thread. Reads
 * run on the caller's thread and return null when any link of the holder chain is null. Before
 * touching the database, each method makes sure the GeDatabaseHolder instance exists, either
 * directly or through getInstance.
 */
package app.session

import android.content.Context
import session.LazyValue
import session.SessionStore

class GeDbController(val mCtx: Context) {

    /**
     * This runs synchronously. The builder does not enable main-thread queries, so Room rejects
     * this call on the main thread.
     */
    fun getAllSessions(): List<AppSession>? {
        if (GeDatabaseHolder.instance == null) {
            GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
        }
        return GeDatabaseHolder.instance
            ?.database
            ?.getSessionDao()
            ?.getAll()
    }

    /**
     * The row is looked up by its alt value and deleted only if one exists. A missing row means
     * nothing is logged and nothing is deleted.
     */
    fun deleteByOt(ot: Long) {
        Thread(Runnable {

            val session =
                GeDatabaseHolder.getInstance(mCtx)
                    ?.database
                    ?.getSessionDao()
                    ?.findByAlt(ot)

            if (session != null) {
                SessionStore.log(
                    1,
                    "GE_SDK_DBController", "deleteByOT: ${session.alt}"
                )
                GeDatabaseHolder.getInstance(mCtx)
                    ?.database
                    ?.getSessionDao()
                    ?.delete(session)
            }
        }).start()
    }

    /**
     * Finds the session whose id equals event_ot and writes endTime into dur. It also writes the
     * current wall-clock millis into aet, then saves the row.
     */
    fun updateSessionEndAsync(
        event_ot: Long,
        endTime: Long,
        onSuccess: (Boolean) -> Unit,
    ) {
        Thread(Runnable {
            if (GeDatabaseHolder.instance == null) {
                GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
            }
            val appSession = GeDatabaseHolder.instance
                ?.database
                ?.getSessionDao()
                ?.findById(event_ot)
            appSession?.let {
                it.dur = endTime
                it.aet = System.currentTimeMillis()
                if (GeDatabaseHolder.instance == null) {
                    GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
                }
                GeDatabaseHolder.instance
                    ?.database
                    ?.getSessionDao()
                    ?.update(it)
                // Only reached after an update, so if no row matches, onSuccess is never called.
                onSuccess(true)
            }
        }).start()
    }

    /**
     * onSuccess gets the id returned by the DAO insert, or null if the holder chain yields null.
     * It runs on the worker thread, before the insert is logged.
     */
    fun insertSessionAsync(gEAppSession: AppSession, onSuccess: (Long?) -> Unit) {
        Thread(Runnable {
            if (GeDatabaseHolder.instance == null) {
                GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
            }
            val id = GeDatabaseHolder.instance
                ?.database
                ?.getSessionDao()
                ?.insert(gEAppSession)
            onSuccess(id)
            SessionStore.log(
                1, "GE_SDK_DBController",
                "insert: "
            )
        }).start()
    }

    /**
     * The three delete*Events methods each clear one event table on a separate thread. Code that
     * removes a whole session cannot rely on which one finishes first.
     */
    fun deleteClickEvents(sessionId: Long) {
        Thread(Runnable {
            if (GeDatabaseHolder.instance == null) {
                GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
            }
            GeDatabaseHolder.instance
                ?.database
                ?.getClickEventDao()
                ?.deleteByPkSessionId(sessionId)
        }).start()
    }

    fun deletePageEvents(sessionId: Long) {
        Thread(Runnable {
            if (GeDatabaseHolder.instance == null) {
                GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
            }
            GeDatabaseHolder.instance
                ?.database
                ?.getPageEventDao()
                ?.deleteBySessionId(sessionId)
        }).start()
    }

    fun deleteTransactionEvents(sessionId: Long) {
        Thread(Runnable {
            if (GeDatabaseHolder.instance == null) {
                GeDatabaseHolder.instance = GeDatabaseHolder(mCtx)
            }
            GeDatabaseHolder.instance
                ?.database
                ?.getTransactionEventDao()
                ?.deleteBySessionId(sessionId)
        }).start()
    }


    /**
     * Runs on the caller's thread, like getAllSessions, as do the page and transaction readers
     * below. The size is logged only for a non-null list, and the list is returned either way.
     */
    fun getClickEventsById(sessionId: Long): List<ClickEvent>? {
        val clickEvents = GeDatabaseHolder.getInstance(mCtx)
            ?.database
            ?.getClickEventDao()
            ?.findByPkSessionId(sessionId)
        if (clickEvents != null) {
            SessionStore.log(
                1,
                "GE_SDK_DBController",
                "getAllClickEventsById: ${clickEvents.size}"
            )
            return clickEvents
        } else {
            return clickEvents
        }
    }

    fun getPageEventsById(sessionId: Long): List<ClickEvent2>? {
        val pageEvents = GeDatabaseHolder.getInstance(mCtx)
            ?.database
            ?.getPageEventDao()
            ?.findBySessionId(sessionId)
        if (pageEvents != null) {
            SessionStore.log(
                1,
                "GE_SDK_DBController",
                "getAllPageEventsById: ${pageEvents.size}"
            )
            return pageEvents
        } else {
            return pageEvents
        }
    }

    fun getTransactionEventsById(sessionId: Long): List<TransactionEvent>? {
        val transactionEvent = GeDatabaseHolder.getInstance(mCtx)
            ?.database
            ?.getTransactionEventDao()
            ?.findBySessionId(sessionId)
        if (transactionEvent != null) {
            SessionStore.log(
                1,
                "GE_SDK_DBController",
                "getAllTransactionEventsById: ${transactionEvent.size}"
            )
            return transactionEvent
        } else {
            return transactionEvent
        }
    }

    /**
     * The companion is a LazyValue over GeDbController and Context, built from the primary
     * constructor.
     */
    companion object : LazyValue<GeDbController, Context>(::GeDbController)
}
