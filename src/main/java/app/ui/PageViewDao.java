/*
 * Reads page-view rows for one session through Room, and hands the database and insertion adapter
 * to callers that write. getPageViews blocks while it runs a SELECT by pkSessionId and maps each
 * row to an EventRecord. The pooled query and the cursor are freed in a finally block.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class PageViewDao implements EmptyMarker2 {
    public final RoomDatabase __db;
    public final PageViewInsertAdapter __insertionAdapterOfPageView;
    /**
     * Shared DELETE statement for removing a session's rows, built on the same database.
     */
    public final PageViewDeleteQuery __preparedStmtDeleteByGid;

    public PageViewDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPageView = new PageViewInsertAdapter(database);
        new PageViewDeletionAdapter(database);
        new PageViewUpdateAdapter(database);
        this.__preparedStmtDeleteByGid = new PageViewDeleteQuery(database);
    }

    /**
     * The database this DAO runs on; callers open their own transactions on it.
     */
    public final RoomDatabase getDatabase() {
        return this.__db;
    }

    /**
     * The adapter that inserts page-view rows.
     */
    public final PageViewInsertAdapter getInsertionAdapter() {
        return this.__insertionAdapterOfPageView;
    }

    public final ArrayList getPageViews(long sessionId) {
        // One bind slot holds the session ID, and the pooled query must be released after use,
        // which the finally block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pageview WHERE pkSessionId=?", 1);
        statement.bindLong(1, sessionId);

        // Room throws here while a suspending transaction is active, because this read blocks the
        // calling thread.
        this.__db.assertNotSuspendingTransaction();

        // false skips copying the cursor into memory, and null means the read cannot be cancelled.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Columns are looked up by name, so the table's column order does not matter; a
            // missing column throws.
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "pkSessionId");
            int columnEct = CursorUtil.getColumnIndexOrThrow(cursor, "ect");
            int columnPid = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            int columnCid = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int columnCn = CursorUtil.getColumnIndexOrThrow(cursor, "cn");
            int columnRca = CursorUtil.getColumnIndexOrThrow(cursor, "rca");
            int columnTs = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int columnDms = CursorUtil.getColumnIndexOrThrow(cursor, "dms");

            // Sized to the row count; a session with no rows yields an empty list.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnId);
                // isNull keeps SQL NULL as a null Long, while a bare getLong would return 0
                // instead.
                Long sessionIdValue = cursor.isNull(columnSessionId) ? null : cursor.getLong(columnSessionId);
                String ect = cursor.isNull(columnEct) ? null : cursor.getString(columnEct);
                String pid = cursor.isNull(columnPid) ? null : cursor.getString(columnPid);
                String cid = cursor.isNull(columnCid) ? null : cursor.getString(columnCid);
                String cn = cursor.isNull(columnCn) ? null : cursor.getString(columnCn);
                String rca = cursor.isNull(columnRca) ? null : cursor.getString(columnRca);
                Long ts = cursor.isNull(columnTs) ? null : cursor.getLong(columnTs);
                Long dms = cursor.isNull(columnDms) ? null : cursor.getLong(columnDms);

                EventRecord item = new EventRecord(
                        id,
                        sessionIdValue,
                        ect,
                        pid,
                        cid,
                        cn,
                        rca,
                        ts,
                        dms
                );
                items.add(item);
            }
            return items;
        } finally {
            // Closes the cursor and releases the query even when mapping throws.
            cursor.close();
            statement.release();
        }
    }
}
