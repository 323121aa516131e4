/*
 * Reads and writes gamesession rows through one RoomDatabase. insert and update each run an
 * adapter inside a transaction that is marked successful only after the adapter returns, so an
 * exception ends it without committing. getById runs a SELECT with one parameter, maps at most the
 * first row to a GameSession, and releases the cursor and the query in every case.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room DAO implementation for the gamesession table.
 */
public final class GameSessionDao_Impl implements GameSessionDao {

    public final RoomDatabase database;
    public final GameSessionInsertAdapter insertAdapter;
    public final GameSessionDeleteAdapter deleteAdapter;
    public final GameSessionUpdateAdapter updateAdapter;

    public GameSessionDao_Impl(RoomDatabase database) {
        this.database = database;
        // All three adapters are built on the same database that this DAO uses.
        this.insertAdapter = new GameSessionInsertAdapter(database);
        this.deleteAdapter = new GameSessionDeleteAdapter(database);
        this.updateAdapter = new GameSessionUpdateAdapter(database);
    }

    public final long insert(GameSession session) {
        // Throws if called inside a suspending transaction, so this blocking path must run outside
        // one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned id comes from the insert adapter, whose SQL lives in that class.
            long id = insertAdapter.insertAndReturnId(session);
            database.setTransactionSuccessful();
            return id;
        } finally {
            // Runs even when the insert throws. Without setTransactionSuccessful, Room rolls the
            // transaction back here.
            database.endTransaction();
        }
    }

    public final GameSession getById(long id) {
        String sql = "SELECT * FROM gamesession WHERE id=?";
        // Acquires a pooled query with one argument slot. release in the finally block returns it
        // to the pool.
        RoomSQLiteQuery roomSQL = RoomSQLiteQuery.acquire(sql, 1);
        roomSQL.bindLong(1, id);
        database.assertNotSuspendingTransaction();

        GameSession result = null;
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, roomSQL, false, null);

        try {
            // Each lookup throws if the column is absent from the result, so a schema mismatch
            // fails before any row is read.
            int idxId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idxApp = CursorUtil.getColumnIndexOrThrow(cursor, "appSessionId");
            int idxGame = CursorUtil.getColumnIndexOrThrow(cursor, "gameSessionId");
            int idxOpen = CursorUtil.getColumnIndexOrThrow(cursor, "opentime");
            int idxScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int idxGameId = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
            int idxDur = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int idxName = CursorUtil.getColumnIndexOrThrow(cursor, "gameName");
            int idxType = CursorUtil.getColumnIndexOrThrow(cursor, "gameType");
            int idxC1 = CursorUtil.getColumnIndexOrThrow(cursor, "c1");
            int idxCat = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");

            // An unknown id leaves result null. If more than one row matched, only the first would
            // be used.
            if (cursor.moveToFirst()) {
                long resId = cursor.getLong(idxId);
                String appSession = cursor.isNull(idxApp) ? null : cursor.getString(idxApp);
                String gameSession = cursor.isNull(idxGame) ? null : cursor.getString(idxGame);
                // Nullable integer columns are read into boxed Long values, so a NULL opentime
                // stays null instead of becoming 0.
                Long openTime = cursor.isNull(idxOpen) ? null : cursor.getLong(idxOpen);
                Long score = cursor.isNull(idxScore) ? null : cursor.getLong(idxScore);
                String gId = cursor.isNull(idxGameId) ? null : cursor.getString(idxGameId);
                Long dur = cursor.isNull(idxDur) ? null : cursor.getLong(idxDur);
                String gName = cursor.isNull(idxName) ? null : cursor.getString(idxName);
                String gType = cursor.isNull(idxType) ? null : cursor.getString(idxType);
                String c1 = cursor.isNull(idxC1) ? null : cursor.getString(idxC1);
                String cat = cursor.isNull(idxCat) ? null : cursor.getString(idxCat);

                result = new GameSession(resId, appSession, gameSession, openTime,
                        score, gId, dur, gName, gType, c1, cat);
            }
        } finally {
            cursor.close();
            roomSQL.release();
        }
        return result;
    }

    public final void update(GameSession session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The update statement and the way it picks the row are defined in the update adapter.
            updateAdapter.handle(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
