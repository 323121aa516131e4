/*
 * Reads, inserts and deletes ClickEvent rows in the GeClickEvent table through Room, grouping rows
 * by their pkSessionId. The constructor builds the adapters against one RoomDatabase. insert hands
 * the binding to ClickEventInsertAdapter, deleteByPkSessionId borrows the shared statement from
 * ClickEventDeleteBySessionQuery, and findByPkSessionId maps cursor rows to ClickEvent objects
 * itself. insert and deleteByPkSessionId each open and end their own transaction, while the find
 * runs one query with none. Each of the three operations first calls
 * assertNotSuspendingTransaction, and each pooled query or statement is given back in a finally
 * block.
 */
package app.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class ClickEventDaoImpl implements ClickEventDao {
    /**
     * This one database backs all three operations, and their transactions are opened and ended on
     * it.
     */
    public final RoomDatabase database;
    public final ClickEventInsertAdapter insertAdapter;
    /**
     * A SharedSQLiteStatement reused across calls, so every acquire() in deleteByPkSessionId must
     * be paired with a release().
     */
    public final ClickEventDeleteBySessionQuery deleteBySessionQuery;

    /**
     * Returns one ClickEvent per row whose pkSessionId equals the argument. When nothing matches,
     * the result is an empty list, never null.
     */
    @Override
    public final ArrayList findByPkSessionId(long sessionId) {
        // The argument count of 1 matches the single ? in the SQL. The pooled query taken here is
        // handed back by release() in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geclickevent WHERE pkSessionId=?", 1);
        query.bindLong(1, sessionId);
        this.database.assertNotSuspendingTransaction();
        // maybeCopy is false, so rows are read straight from the live cursor. No cancellation
        // signal is passed, so the query cannot be cancelled.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Every index is looked up once by column name before the loop. If any of the 28
            // columns is absent, getColumnIndexOrThrow throws before a single row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pkSessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkSessionId");
            int aidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aid");
            int tsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int ectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ect");
            int srcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "src");
            int sdvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sdv");
            int sanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "san");
            int savIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sav");
            int pfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pf");
            int asidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asid");
            int cpidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cpid");
            int pcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pcid");
            int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
            int pgidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pgid");
            int cnyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cny");
            int locIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loc");
            int dvcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dvc");
            int atynIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atyn");
            int atyfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atyf");
            int usrbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usrb");
            int pctpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pctp");
            int mxltIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mxlt");
            int atmpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atmp");
            int bpidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bpid");
            int bpfrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bpfr");
            int vrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vr");
            int tysrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tysrc");
            // The list is sized from the row count up front. With zero rows the loop never runs
            // and the empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read as a primitive with no null check. Every other column turns SQL NULL
                // into Java null. atyf, usrb, mxlt, atmp and vr are read with getInt and boxed as
                // Integer.
                long id = cursor.getLong(idIndex);
                Long pkSessionId = cursor.isNull(pkSessionIdIndex) ? null : Long.valueOf(cursor.getLong(pkSessionIdIndex));
                String aid = cursor.isNull(aidIndex) ? null : cursor.getString(aidIndex);
                Long ts = cursor.isNull(tsIndex) ? null : Long.valueOf(cursor.getLong(tsIndex));
                String ect = cursor.isNull(ectIndex) ? null : cursor.getString(ectIndex);
                String src = cursor.isNull(srcIndex) ? null : cursor.getString(srcIndex);
                String sdv = cursor.isNull(sdvIndex) ? null : cursor.getString(sdvIndex);
                String san = cursor.isNull(sanIndex) ? null : cursor.getString(sanIndex);
                String sav = cursor.isNull(savIndex) ? null : cursor.getString(savIndex);
                String pf = cursor.isNull(pfIndex) ? null : cursor.getString(pfIndex);
                String asid = cursor.isNull(asidIndex) ? null : cursor.getString(asidIndex);
                String cpid = cursor.isNull(cpidIndex) ? null : cursor.getString(cpidIndex);
                String pcid = cursor.isNull(pcidIndex) ? null : cursor.getString(pcidIndex);
                String bid = cursor.isNull(bidIndex) ? null : cursor.getString(bidIndex);
                String pgid = cursor.isNull(pgidIndex) ? null : cursor.getString(pgidIndex);
                String cny = cursor.isNull(cnyIndex) ? null : cursor.getString(cnyIndex);
                String loc = cursor.isNull(locIndex) ? null : cursor.getString(locIndex);
                String dvc = cursor.isNull(dvcIndex) ? null : cursor.getString(dvcIndex);
                String atyn = cursor.isNull(atynIndex) ? null : cursor.getString(atynIndex);
                Integer atyf = cursor.isNull(atyfIndex) ? null : Integer.valueOf(cursor.getInt(atyfIndex));
                Integer usrb = cursor.isNull(usrbIndex) ? null : Integer.valueOf(cursor.getInt(usrbIndex));
                String pctp = cursor.isNull(pctpIndex) ? null : cursor.getString(pctpIndex);
                Integer mxlt = cursor.isNull(mxltIndex) ? null : Integer.valueOf(cursor.getInt(mxltIndex));
                Integer atmp = cursor.isNull(atmpIndex) ? null : Integer.valueOf(cursor.getInt(atmpIndex));
                String bpid = cursor.isNull(bpidIndex) ? null : cursor.getString(bpidIndex);
                String bpfr = cursor.isNull(bpfrIndex) ? null : cursor.getString(bpfrIndex);
                Integer vr = cursor.isNull(vrIndex) ? null : Integer.valueOf(cursor.getInt(vrIndex));
                String tysrc = cursor.isNull(tysrcIndex) ? null : cursor.getString(tysrcIndex);
                // The 28 arguments must follow the ClickEvent constructor's parameter order. Most
                // of them are Strings, so swapping two would still compile but would put values in
                // the wrong fields.
                arrayList.add(new ClickEvent(id, pkSessionId, aid, ts, ect, src, sdv, san, sav, pf, asid, cpid, pcid, bid, pgid, cny, loc, dvc, atyn, atyf, usrb, pctp, mxlt, atmp, bpid, bpfr, vr, tysrc));
            }
            return arrayList;
        }
        finally {
            // The cursor is closed before the query is released. Both steps run even when mapping
            // a row throws.
            cursor.close();
            query.release();
        }
    }
    
    @Override
    public final long insert(final ClickEvent clickEvent) {
        // setTransactionSuccessful() sits after insertAndReturnId() inside the try, so it is reached only when insertAndReturnId() returns. endTransaction() in the
        // finally runs on both paths.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The row id returned by insertAndReturnId() is passed straight back to the caller.
            final long id = this.insertAdapter.insertAndReturnId(clickEvent);
            this.database.setTransactionSuccessful();
            return id;
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    /**
     * Each adapter and statement is built against the same RoomDatabase, so they share its
     * connection and transactions.
     */
    public ClickEventDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ClickEventInsertAdapter(__db);
        // The delete and update adapters are created but not kept
        new ClickEventDeleteAdapter(__db);
        new ClickEventUpdateAdapter(__db);
        this.deleteBySessionQuery = new ClickEventDeleteBySessionQuery(__db);
    }
    
    @Override
    public final void deleteByPkSessionId(final long sessionId) {
        this.database.assertNotSuspendingTransaction();
        // Once the outer try is entered, release() hands this statement back on every path.
        final SupportSQLiteStatement statement = this.deleteBySessionQuery.acquire();
        // Index 1 is the only placeholder in ClickEventDeleteBySessionQuery.createQuery().
        statement.bindLong(1, sessionId);
        try {
            this.database.beginTransaction();
            try {
                // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped, but the inner finally still calls endTransaction() before the
                // outer finally runs.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            this.deleteBySessionQuery.release(statement);
        }
    }
}
