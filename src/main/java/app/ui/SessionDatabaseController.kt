/*
 * Reads and writes app sessions, game sessions, stringified JSON events, click events and page
 * views through the Room DAOs that AppDatabaseHolder exposes. Most methods start a new Thread for
 * each call and invoke any callback on that worker thread, so two calls have no guaranteed order.
 * deleteAllGameSession, getAllClickEventsById, getAllPageViewsById and getAllAppSessions run on
 * the caller's thread instead. The database is reached either through
 * AppDatabaseHolder.lock.getInstance(context) or through the static AppDatabaseHolder.instance,
 * which is created from the stored context when it is null. Several methods cast a DAO to its
 * _Impl class to run cursors, transactions and prepared statements by hand.
 */
package app.ui

import android.content.Context
import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import utils.Logger

class SessionDatabaseController(val context: Context) {

    /**
     * Deletes the app session found by its open time, on a background thread.
     */
    fun deleteAppSessionByOpenTime(openTime: Long) {
        // There is no callback, so the caller cannot tell when, or whether, the row was deleted.
        Thread {
            // The lookup gives null when no session has this open time and also when the holder,
            // database or DAO is unavailable; in both cases the table is left as it is.
            val appSession = AppDatabaseHolder.lock.getInstance(context)?.database?.appSessionDao()?.findByOpenTime(openTime)

            if (appSession != null) {
                Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "deleteByOT: ${appSession.id}")
                // The row is removed by passing back the entity that findByOpenTime returned,
                // after the holder is fetched again.
                AppDatabaseHolder.lock.getInstance(context)?.database?.appSessionDao()?.delete(appSession)
            }
        }.start()
    }

    /**
     * Sets a new score on an existing game session, on a background thread.
     */
    fun updateGameSessionScore(id: Long, score: Long) {
        Thread {
            // A missing row or an unavailable DAO makes this a no-op; only score changes, and
            // every other field is written back as it was read.
            val gameSession = AppDatabaseHolder.lock.getInstance(context)?.database?.gameSessionDao()?.getById(id)

            if (gameSession != null) {
                gameSession.score = score
                Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "updateScore: data score new ${gameSession.score}")
                AppDatabaseHolder.lock.getInstance(context)?.database?.gameSessionDao()?.update(gameSession)
            }
        }.start()
    }

    /**
     * Updates the game session with the given id, or inserts a new one when none exists.
     * [onPKChange] receives the primary key of a newly inserted session.
     */
    fun updateGameSession(
        id: Long,
        duration: Long,
        openTime: Long,
        asid: String,
        gsid: String,
        gameId: String,
        gameName: String,
        gameType: String,
        onSuccess: (Boolean) -> Unit,
        onPKChange: (Long?) -> Unit,
        c1: String,
        gameRailCategoryId: String
    ) {
        Thread {
            // The result picks the path: an existing row is patched in place, while null leads to
            // building and inserting a new row. Null covers both an unknown id and an unavailable
            // DAO.
            val gameSession = AppDatabaseHolder.lock.getInstance(context)?.database?.gameSessionDao()?.getById(id)

            if (gameSession != null) {
                // On update only duration and openTime are always overwritten; asid, gsid, gameId,
                // gameName and gameType are ignored on this path.
                gameSession.duration = duration
                gameSession.openTime = openTime

                // An empty c1 or gameRailCategoryId keeps the stored value: c1 = "" leaves the
                // row's c1 untouched, while c1 = "x" replaces it.
                if (c1.isNotEmpty()) {
                    gameSession.c1 = c1
                }

                if (gameRailCategoryId.isNotEmpty()) {
                    gameSession.categoryId = gameRailCategoryId
                }

                Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "updateDuration: data duration new ${gameSession.score}")
                val newPK = AppDatabaseHolder.lock.getInstance(context)?.database?.gameSessionDao()?.update(gameSession)

                Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "updateDurationGS: pk $newPK")
                // onSuccess reports true after the update call without checking newPK; onPKChange
                // is called only on the insert path below.
                onSuccess(true)
            } else {

                // The new row takes its identifiers from asid and gsid and leaves id to the
                // insert; score is not set here.
                val newGameSession = GameSession().apply {
                    this.duration = duration
                    this.openTime = openTime
                    this.gameId = gameId
                    this.gameName = gameName
                    this.gameType = gameType
                    this.appSessionId = asid
                    this.gameSessionId = gsid

                    // As on the update path, an empty c1 or category id leaves the field at the
                    // GameSession default.
                    if (c1.isNotEmpty()) {
                        this.c1 = c1
                    }

                    if (gameRailCategoryId.isNotEmpty()) {
                        this.categoryId = gameRailCategoryId
                    }
                }

                // newPK is null when the DAO is unavailable, and it is still passed to onPKChange;
                // onSuccess(true) follows in either case.
                val newPK = AppDatabaseHolder.lock.getInstance(context)?.database?.gameSessionDao()?.insert(newGameSession)
                onPKChange(newPK)

                onSuccess(true)
            }
        }.start()
    }

    /**
     * Sets a new duration and close time on an existing app session, on a background thread.
     */
    fun updateAppSessionDuration(id: Long, duration: Long, onSuccess: SessionTrackerEvent) {

        Thread {
            // When no session has this id, nothing is written and onSuccess is never invoked, so a
            // caller waiting on it gets no reply.
            val appSession = AppDatabaseHolder.lock.getInstance(context)?.database?.appSessionDao()?.findById(id)

            if (appSession != null) {
                Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "updateDuration queryId: ${appSession.id}")
                appSession.duration = duration
                // timestamp is taken from the wall clock at the moment of the update, not derived
                // from duration or open time.
                appSession.timestamp = System.currentTimeMillis()
                Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "updateDuration: data duration new ${appSession.duration}")
                AppDatabaseHolder.lock.getInstance(context)?.database?.appSessionDao()?.update(appSession)
                // onSuccess runs on the worker thread, after the update call returns.
                onSuccess(true)
            }
        }.start()
    }

    /**
     * Reads all game sessions on a background thread and passes them to [onSuccess].
     */
    fun queryGameSessions(onSuccess: (List<GameSession>?) -> Unit) {
        // The log line runs on the calling thread; the query itself runs on the new thread.
        Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "queryGS: ")
        Thread {
            // The shared holder is created on first use from this controller's context; the other
            // holder-based methods then reuse that static instance.
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            var gameSessions: ArrayList<GameSession>? = null
            val gameSessionDao = holder?.database?.gameSessionDao()
            // When the DAO is unavailable, gameSessions stays null, so onSuccess receives null
            // rather than the empty list an empty table gives.
            if (gameSessionDao != null) {
                // The cast to GameSessionDao_Impl exposes its database so the query can be run by
                // hand; a DAO of any other runtime type throws ClassCastException here.
                val dao = gameSessionDao as GameSessionDao_Impl
                // acquire takes a pooled query object with zero bound arguments, and it must be
                // handed back with release in the finally block below.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM gamesession", 0)
                // Room's check throws here if this thread is inside a suspending transaction,
                // before any cursor is opened.
                dao.database.assertNotSuspendingTransaction()
                val cursor = query(dao.database, query, false, null)
                try {
                    // Each column index is looked up by name once, before the loop; a missing
                    // column throws IllegalArgumentException, and the finally block still closes
                    // the cursor.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val appSessionIdIndex = getColumnIndexOrThrow(cursor, "appSessionId")
                    val gameSessionIdIndex = getColumnIndexOrThrow(cursor, "gameSessionId")
                    val openTimeIndex = getColumnIndexOrThrow(cursor, "opentime")
                    val scoreIndex = getColumnIndexOrThrow(cursor, "score")
                    val gameIdIndex = getColumnIndexOrThrow(cursor, "gameId")
                    val durationIndex = getColumnIndexOrThrow(cursor, "duration")
                    val gameNameIndex = getColumnIndexOrThrow(cursor, "gameName")
                    val gameTypeIndex = getColumnIndexOrThrow(cursor, "gameType")
                    val c1Index = getColumnIndexOrThrow(cursor, "c1")
                    val categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId")
                    // The list is sized to the cursor's row count, so it does not grow while it is
                    // filled.
                    gameSessions = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        // Each nullable column is checked with isNull first, so a NULL stays null
                        // instead of being read as a number or string; id is read directly as the
                        // key.
                        val appSessionId = if (cursor.isNull(appSessionIdIndex)) null else cursor.getString(appSessionIdIndex)
                        val gameSessionId = if (cursor.isNull(gameSessionIdIndex)) null else cursor.getString(gameSessionIdIndex)
                        val openTime = if (cursor.isNull(openTimeIndex)) null else cursor.getLong(openTimeIndex)
                        val score = if (cursor.isNull(scoreIndex)) null else cursor.getLong(scoreIndex)
                        val gameId = if (cursor.isNull(gameIdIndex)) null else cursor.getString(gameIdIndex)
                        val duration = if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)
                        val gameName = if (cursor.isNull(gameNameIndex)) null else cursor.getString(gameNameIndex)
                        val gameType = if (cursor.isNull(gameTypeIndex)) null else cursor.getString(gameTypeIndex)
                        val c1 = if (cursor.isNull(c1Index)) null else cursor.getString(c1Index)
                        val categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                        gameSessions.add(
                            GameSession(
                                id, appSessionId, gameSessionId, openTime, score, gameId,
                                duration, gameName, gameType, c1, categoryId
                            )
                        )
                    }
                } finally {
                    // The cursor is closed and the query released even when mapping throws; that
                    // exception still ends the thread before onSuccess runs.
                    cursor.close()
                    query.release()
                }
            }

            // The callback runs on the worker thread, not on the thread that called
            // queryGameSessions.
            onSuccess(gameSessions)

        }.start()
    }

    /**
     * Reads all stored stringified JSON events on a background thread and passes them to [onSuccess].
     */
    fun queryStringifiedJsonEvents(onSuccess: EventSyncHandler) {
        Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "queryStringifiedJsonEvents: ")
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            var events: ArrayList<StringifiedEvent>? = null
            val stringifiedJsonDao = holder?.database?.stringifiedJsonDao()
            if (stringifiedJsonDao != null) {
                // This follows the same hand-run pattern as queryGameSessions: a pooled query, a
                // cursor read by column name, and cleanup in finally.
                val dao = stringifiedJsonDao as StringifiedJsonDao_Impl
                val query = RoomSQLiteQuery.acquire("SELECT * FROM stringifiedjsonevent", 0)
                dao.database.assertNotSuspendingTransaction()
                val cursor = query(dao.database, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val sessionIdIndex = getColumnIndexOrThrow(cursor, "sessionId")
                    val pkSessionIdIndex = getColumnIndexOrThrow(cursor, "pkSessionId")
                    val subscriberIdIndex = getColumnIndexOrThrow(cursor, "subscriberId")
                    val eventNameIndex = getColumnIndexOrThrow(cursor, "eventName")
                    val dataIndex = getColumnIndexOrThrow(cursor, "data")
                    val datIndex = getColumnIndexOrThrow(cursor, "dat")
                    events = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val sessionId = if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)
                        // pkSessionId is read as a Long while sessionId is read as a string,
                        // matching the argument types StringifiedEvent takes.
                        val pkSessionId = if (cursor.isNull(pkSessionIdIndex)) null else cursor.getLong(pkSessionIdIndex)
                        val subscriberId = if (cursor.isNull(subscriberIdIndex)) null else cursor.getString(subscriberIdIndex)
                        val eventName = if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex)
                        val data = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
                        val dat = if (cursor.isNull(datIndex)) null else cursor.getString(datIndex)
                        events.add(StringifiedEvent(id, sessionId, pkSessionId, subscriberId, eventName, data, dat))
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            // events is null when the DAO is unavailable and an empty list when the table has no
            // rows.
            onSuccess(events)

        }.start()
    }

    /**
     * Inserts an app session inside a transaction and passes the new row id to [onSuccess].
     */
    fun insertAppSession(appSession: AppSession, onSuccess: InitKeyCallback) {
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            var id: Long? = null
            val appSessionDao = holder?.database?.appSessionDao()
            if (appSessionDao != null) {
                // The insert runs inside an explicit transaction through the _Impl insert adapter,
                // whose insertAndReturnId yields the new row id.
                val dao = appSessionDao as AppSessionDao_Impl
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                try {
                    id = dao.insertAdapter.insertAndReturnId(appSession)
                    dao.database.setTransactionSuccessful()
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. If the
                    // insert throws, the transaction rolls back and the exception ends the thread,
                    // so onSuccess is not called.
                    dao.database.endTransaction()
                }
            }

            // id is null here when the holder or DAO is unavailable.
            onSuccess(id)

            Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "insert: ")
        }.start()
    }

    /**
     * Deletes a game session inside a transaction.
     */
    fun deleteGameSession(gameSession: GameSession) {
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            val gameSessionDao = holder?.database?.gameSessionDao()
            if (gameSessionDao != null) {
                val dao = gameSessionDao as GameSessionDao_Impl
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                try {
                    // The delete adapter matches the row by the entity's primary key; a session
                    // with no matching row deletes nothing.
                    dao.deleteAdapter.handle(gameSession)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }

            Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "delete: ")
        }.start()
    }

    /**
     * Deletes every stored game session inside a transaction, on the calling thread.
     */
    fun deleteAllGameSession() {
        // This runs on the calling thread, so the caller blocks until every row is deleted.
        if (AppDatabaseHolder.instance == null) {
            AppDatabaseHolder.instance = AppDatabaseHolder(context)
        }
        val gameSessionDao = AppDatabaseHolder.instance?.database?.gameSessionDao()
        if (gameSessionDao != null) {
            val dao = gameSessionDao as GameSessionDao_Impl
            dao.database.assertNotSuspendingTransaction()
            // The statement is compiled before the transaction starts and closed only after
            // endTransaction, so it stays valid for the whole transaction.
            val statement = dao.database.compileStatement("DELETE FROM gamesession")
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
                statement.close()
            }
        }
        Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "deleteAll: ")
    }

    /**
     * Inserts a game session and passes the new primary key to [onSuccess].
     */
    fun insertGameSession(gameSession: GameSession, onSuccess: GameOpenAction) {
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            // There is no explicit transaction here; pk is null when the holder or DAO is
            // unavailable.
            val pk = holder?.database?.gameSessionDao()?.insert(gameSession)
            // onSuccess gets pk on the worker thread, before the log line below.
            onSuccess(pk)
            Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "insertGS: ")

        }.start()
    }

    /**
     * Deletes the given stringified JSON events inside a transaction.
     */
    fun deleteStringifiedJsonEventByList(stringifiedJsonEvent: List<StringifiedEvent>) {
        // The whole list is formatted into the log message on the calling thread, before the
        // worker starts.
        Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "deleteStringifiedJsonEventByList: $stringifiedJsonEvent")
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            val stringifiedJsonDao = holder?.database?.stringifiedJsonDao()
            if (stringifiedJsonDao != null) {
                val dao = stringifiedJsonDao as StringifiedJsonDao_Impl
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                try {
                    // Every entity in the list is handled within this one transaction, so the
                    // deletes commit together or roll back together; an empty list deletes
                    // nothing.
                    dao.secondDao.handleMultiple(stringifiedJsonEvent)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }

        }.start()
    }

    /**
     * Deletes the click events stored under the given id, using the DAO's prepared delete statement.
     */
    fun deleteClickEventsById(id: Long) {
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            val clickEventDao = holder?.database?.clickEventDao()
            if (clickEventDao != null) {
                val dao = clickEventDao as ClickEventDao_Impl
                dao.database.assertNotSuspendingTransaction()
                // The prepared statement belongs to the DAO; acquire hands out an instance that
                // must go back through release.
                val statement = dao.__preparedStmtDeleteByGid.acquire()
                // Index 1 binds the first placeholder, since SQLite parameters start at 1.
                statement.bindLong(1, id)
                try {
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    // release sits in the outer finally, so the statement goes back to the DAO
                    // even when the transaction throws.
                    dao.__preparedStmtDeleteByGid.release(statement)
                }
            }
        }.start()
    }

    /**
     * Deletes the page views stored under the given id, using the DAO's prepared delete statement.
     */
    fun deletePageViewsById(id: Long) {
        Thread {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = AppDatabaseHolder(context)
            }
            val holder = AppDatabaseHolder.instance
            val pageViewDao = holder?.database?.pageViewDao()
            if (pageViewDao != null) {
                val dao = pageViewDao as PageViewDao_Impl
                dao.database.assertNotSuspendingTransaction()
                // This uses the same acquire, bind, transaction and release sequence as
                // deleteClickEventsById, on the page view DAO.
                val statement = dao.__preparedStmtDeleteByGid.acquire()
                statement.bindLong(1, id)
                try {
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.__preparedStmtDeleteByGid.release(statement)
                }
            }
        }.start()
    }

    /**
     * Returns the click events stored under the given id, or null when the database is unavailable.
     */
    fun getAllClickEventsById(id: Long): ArrayList<ClickEvent>? {
        // This runs on the calling thread. Casting a null DAO to ClickEventDao_Impl? yields null,
        // so a missing holder, database or DAO returns null; a non-null DAO of another type throws
        // ClassCastException.
        val clickEvents = (AppDatabaseHolder.lock.getInstance(context)?.database?.clickEventDao() as ClickEventDao_Impl?)?.getClickEvents(id)
        clickEvents?.also {
            Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "getAllClickEventsById: ${it.size}")
        }
        return clickEvents
    }

    /**
     * Returns the page views stored under the given id, or null when the database is unavailable.
     */
    fun getAllPageViewsById(id: Long): ArrayList<PageView>? {
        // This runs on the calling thread; pageViews is null only when the holder, database or DAO
        // is unavailable.
        val pageViews = AppDatabaseHolder.lock.getInstance(context)?.database?.pageViewDao()?.getPageViews(id)
        pageViews?.also {
            Logger.logMessage(Log.DEBUG, "A_SDK_DBController", "getAllPageViewsById: ${it.size}")
        }
        // At runtime the cast checks only that the list is an ArrayList; the suppressed warning
        // concerns the element type, which is not checked.
        @Suppress("UNCHECKED_CAST")
        return pageViews as ArrayList<PageView>?
    }

    /**
     * Reads all app sessions on the calling thread, or returns null when the database is unavailable.
     */
    fun getAllAppSessions(): ArrayList<AppSession>? {
        // Unlike the other cursor readers, this one runs on the calling thread and returns the
        // list directly instead of using a callback.
        if (AppDatabaseHolder.instance == null) {
            AppDatabaseHolder.instance = AppDatabaseHolder(context)
        }
        val holder = AppDatabaseHolder.instance
        var appSessions: ArrayList<AppSession>? = null
        val appSessionDao = holder?.database?.appSessionDao()
        if (appSessionDao != null) {
            val dao = appSessionDao as AppSessionDao_Impl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM appsession", 0)
            dao.database.assertNotSuspendingTransaction()
            val cursor = query(dao.database, query, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val sessionIdIndex = getColumnIndexOrThrow(cursor, "sessionId")
                val openTimeIndex = getColumnIndexOrThrow(cursor, "opentime")
                val closeTimeIndex = getColumnIndexOrThrow(cursor, "closetime")
                val durationIndex = getColumnIndexOrThrow(cursor, "duration")
                val c1Index = getColumnIndexOrThrow(cursor, "c1")
                val acIndex = getColumnIndexOrThrow(cursor, "ac")
                // appSessions stays null when the DAO is unavailable and becomes an empty list
                // when the table has no rows.
                appSessions = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val sessionId = if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)
                    val openTime = if (cursor.isNull(openTimeIndex)) null else cursor.getLong(openTimeIndex)
                    val closeTime = if (cursor.isNull(closeTimeIndex)) null else cursor.getLong(closeTimeIndex)
                    val duration = if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)
                    val c1 = if (cursor.isNull(c1Index)) null else cursor.getString(c1Index)
                    val ac = if (cursor.isNull(acIndex)) null else cursor.getString(acIndex)
                    appSessions.add(AppSession(id, sessionId, openTime, closeTime, duration, c1, ac))
                }
            } finally {
                // As in the other readers, cleanup runs in finally, so the cursor and the pooled
                // query are freed even when mapping throws.
                cursor.close()
                query.release()
            }
        }
        return appSessions
    }
}
