/*
 * Reads and writes rows of the appsession table through Room. Each write opens and closes its own
 * transaction around a single adapter call. Each lookup binds one value into a pooled query and
 * maps the first matching row into a SessionInfo, or returns null when no row matches. The three
 * adapters are built once in the constructor from the same database. Every method first calls
 * assertNotSuspendingTransaction, so none of them may run inside a suspending transaction.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class AppSessionDao implements SessionRepository {
    public final RoomDatabase database;
    public final AppSessionInsertAdapter insertAdapter;
    public final AppSessionUpsertAdapter upsertAdapter;
    public final AppSessionUpdateAdapter updateAdapter;

    /**
     * Every adapter gets the same database, so its statements run on the connection whose
     * transaction insert or update has opened.
     */
    public AppSessionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AppSessionInsertAdapter(database);
        this.upsertAdapter = new AppSessionUpsertAdapter(database);
        this.updateAdapter = new AppSessionUpdateAdapter(database);
    }

    /**
     * assertNotSuspendingTransaction, beginTransaction, the write and setTransactionSuccessful run
     * in this order; endTransaction sits in finally, so it runs even when the write or
     * setTransactionSuccessful throws.
     */
    public void insert(SessionInfo session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert goes through upsertAdapter. If handle throws, setTransactionSuccessful is
            // skipped, so endTransaction rolls the write back instead of committing it.
            this.upsertAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Works like insert, but uses updateAdapter. The row changes only if handle returns and the
     * transaction is marked successful before endTransaction.
     */
    public void update(SessionInfo session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public SessionInfo findById(long id) {
        // acquire takes a statement from Room's shared pool with one argument slot; the finally
        // block must release it to return it to the pool.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM appsession WHERE id=?", 1);
        statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        SessionInfo result = null;
        // Passing false for the copy flag and null for the cancellation signal reads straight from
        // the live cursor with no way to cancel.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws here, before any row is read, and the finally block still
            // closes and releases.
            int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int columnOpenTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "opentime");
            int columnCloseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "closetime");
            int columnDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnDim1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "c1");
            int columnAdditionalInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ac");
            // Only the first row is read. If the query matches nothing, moveToFirst is false and
            // result stays null.
            if (cursor.moveToFirst()) {
                long id2 = cursor.getLong(columnId);
                // getLong and getString return 0 or null for SQL NULL, so each nullable column is
                // tested with isNull first; a NULL opentime becomes a null Long, not 0.
                String sessionId = cursor.isNull(columnSessionId) ? null : cursor.getString(columnSessionId);
                Long openTime = cursor.isNull(columnOpenTime) ? null : Long.valueOf(cursor.getLong(columnOpenTime));
                Long closeTime = cursor.isNull(columnCloseTime) ? null : Long.valueOf(cursor.getLong(columnCloseTime));
                Long duration = cursor.isNull(columnDuration) ? null : Long.valueOf(cursor.getLong(columnDuration));
                String dim1 = cursor.isNull(columnDim1) ? null : cursor.getString(columnDim1);
                String additionalInfo = cursor.isNull(columnAdditionalInfo) ? null : cursor.getString(columnAdditionalInfo);
                result = new SessionInfo(id2, sessionId, openTime, closeTime, duration, dim1, additionalInfo);
            }
            return result;
        } finally {
            // Runs on a normal return as well as on an exception, so the cursor and the pooled
            // statement are always freed.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same mapping as findById, but matched on opentime. If several rows share one open time, only
     * the first row the cursor returns is used, and no ORDER BY fixes which one that is.
     */
    public SessionInfo findByOpenTime(long openTime) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM appsession WHERE opentime=?", 1);
        statement.bindLong(1, openTime);
        this.database.assertNotSuspendingTransaction();
        SessionInfo result = null;
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int columnOpenTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "opentime");
            int columnCloseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "closetime");
            int columnDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnDim1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "c1");
            int columnAdditionalInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ac");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnId);
                String sessionId = cursor.isNull(columnSessionId) ? null : cursor.getString(columnSessionId);
                // The opentime read back from the row goes into a separate local, so the method
                // parameter is not shadowed.
                Long openTime2 = cursor.isNull(columnOpenTime) ? null : Long.valueOf(cursor.getLong(columnOpenTime));
                Long closeTime = cursor.isNull(columnCloseTime) ? null : Long.valueOf(cursor.getLong(columnCloseTime));
                Long duration = cursor.isNull(columnDuration) ? null : Long.valueOf(cursor.getLong(columnDuration));
                String dim1 = cursor.isNull(columnDim1) ? null : cursor.getString(columnDim1);
                String additionalInfo = cursor.isNull(columnAdditionalInfo) ? null : cursor.getString(columnAdditionalInfo);
                result = new SessionInfo(id, sessionId, openTime2, closeTime, duration, dim1, additionalInfo);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
