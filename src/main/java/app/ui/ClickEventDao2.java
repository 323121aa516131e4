/*
 * Works on the Room database passed to the constructor, which also builds the click-event
 * insertion adapter and the delete-by-session statement on it. getDatabase and getInsertionAdapter
 * hand the database and adapter to callers that write rows. getClickEvents blocks while it runs a
 * SELECT by pkSessionId, maps each cursor row to a ClickEvent, and frees the cursor and pooled
 * query when done.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

/**
 * Reads click events back as ClickEvent objects, one list per session.
 */
public final class ClickEventDao2 implements ClickEventDao {
    public final RoomDatabase __db;
    public final ClickEventInsertionAdapter __insertionAdapterOfClickEvent;
    /**
     * Shared DELETE statement built on the same database and held for reuse across calls.
     */
    public final ClickEventDeleteBySessionQuery __preparedStmtDeleteByGid;

    public ClickEventDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfClickEvent = new ClickEventInsertionAdapter(__db);
        new ClickEventDeleteAdapter(__db);
        new ClickEventUpdateAdapter(__db);
        this.__preparedStmtDeleteByGid = new ClickEventDeleteBySessionQuery(__db);
    }

    /** The database this DAO runs on (callers run their own transactions on it). */
    public final RoomDatabase getDatabase() {
        return __db;
    }

    /** The adapter that inserts one click event. */
    public final ClickEventInsertionAdapter getInsertionAdapter() {
        return __insertionAdapterOfClickEvent;
    }

    public final ArrayList<ClickEvent> getClickEvents(long sessionId) {
        // The query comes from Room's shared pool with one bind slot, and it must go back through
        // release, which the finally block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM clickevent WHERE pkSessionId=?", 1);
        statement.bindLong(1, sessionId);

        // Room throws here while a suspending transaction is active, because this read blocks the
        // calling thread.
        this.__db.assertNotSuspendingTransaction();

        // false means the cursor is not copied into memory first, and null means the read has no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException.
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "pkSessionId");
            int columnEct = CursorUtil.getColumnIndexOrThrow(cursor, "ect");
            int columnBid = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
            int columnSlid = CursorUtil.getColumnIndexOrThrow(cursor, "slid");
            int columnCid = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int columnGid = CursorUtil.getColumnIndexOrThrow(cursor, "gid");
            int columnGn = CursorUtil.getColumnIndexOrThrow(cursor, "gn");
            int columnC1 = CursorUtil.getColumnIndexOrThrow(cursor, "c1");
            int columnAt = CursorUtil.getColumnIndexOrThrow(cursor, "at");
            int columnTs = CursorUtil.getColumnIndexOrThrow(cursor, "ts");

            // Sized to the row count; a session with no rows gives an empty list, not null.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read without a null check into a primitive long, so a NULL there would
                // come back as 0.
                long id = cursor.getLong(columnId);
                // isNull checks keep SQL NULL as a null Long; a bare getLong would turn NULL into
                // 0.
                Long pkSessionId = cursor.isNull(columnSessionId) ? null : cursor.getLong(columnSessionId);
                String ect = cursor.isNull(columnEct) ? null : cursor.getString(columnEct);
                String bid = cursor.isNull(columnBid) ? null : cursor.getString(columnBid);
                String slid = cursor.isNull(columnSlid) ? null : cursor.getString(columnSlid);
                String cid = cursor.isNull(columnCid) ? null : cursor.getString(columnCid);
                String gid = cursor.isNull(columnGid) ? null : cursor.getString(columnGid);
                String gn = cursor.isNull(columnGn) ? null : cursor.getString(columnGn);
                String c1 = cursor.isNull(columnC1) ? null : cursor.getString(columnC1);
                String at = cursor.isNull(columnAt) ? null : cursor.getString(columnAt);
                Long ts = cursor.isNull(columnTs) ? null : cursor.getLong(columnTs);

                // Values are passed in the SELECT column order. Keep this order in line with the
                // ClickEvent constructor.
                ClickEvent item = new ClickEvent(
                        id,
                        pkSessionId,
                        ect,
                        bid,
                        slid,
                        cid,
                        gid,
                        gn,
                        c1,
                        at,
                        ts
                );
                items.add(item);
            }
            return items;
        } finally {
            // Runs on success and on any exception, closing the cursor and returning the query to
            // the pool.
            cursor.close();
            statement.release();
        }
    }
}
