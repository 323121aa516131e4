/*
 * Implements TransactionEventDao against a RoomDatabase with hand-built statements. Inserts go
 * through the shared insertion adapter and deletes through a shared pooled statement, each inside
 * its own database transaction. Reads run a pooled query and map each cursor row to a
 * TransactionEvent through the full constructor. Each method checks it is not inside a suspending
 * transaction before it touches the database, and it releases cursors, queries and statements in
 * finally blocks so a failure does not leak them.
 */
package app.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class TransactionEventDaoImpl implements TransactionEventDao {

   public final RoomDatabase database;
   /**
    * Built once and reused by insert to bind and run the INSERT statement.
    */
   public final TransactionEventInsertionAdapter insertionAdapter;
   /**
    * acquire() hands out this object's compiled statement, and release() must return it after each
    * use.
    */
   public final DeleteSessionStatement deleteSessionStatement;

   public TransactionEventDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new TransactionEventInsertionAdapter(database);
      // the deletion and update adapters are created but never kept
      new TransactionEventDeletionAdapter(database);
      new GeClickEventUpdateAdapter(database);
      this.deleteSessionStatement = new DeleteSessionStatement(database);
   }

   /**
    * insertAndReturnId() runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if insertAndReturnId() returns, and endTransaction() runs in finally on
    * every path.
    */
   @Override
   public long insert(TransactionEvent event) {
      long rowId;
      // Room's check, which throws IllegalStateException, that this blocking call is not being
      // made from within a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      RoomDatabase db = this.database;
      db.beginTransaction();

      try {
         // The result is SQLite's row id for the new row. Because an id of 0 is bound through
         // nullif(?, 0), this is the generated key, and the caller needs it since the object's
         // final id stays 0.
         rowId = this.insertionAdapter.insertAndReturnId(event);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return rowId;
   }

   @Override
   public void deleteBySessionId(long sessionId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteSessionStatement.acquire();
      // Binds the session id to the single placeholder; for example, 5 deletes every row whose
      // pkSessionId is 5, and if nothing matches, nothing is deleted and no error occurs.
      statement.bindLong(1, sessionId);

      // The outer finally hands the statement back through release() even when the inner block throws.
      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            // Marking success after the delete lets endTransaction commit. If executeUpdateDelete
            // throws, this line is skipped and the delete is rolled back.
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteSessionStatement.release(statement);
      }
   }

   @Override
   public ArrayList findBySessionId(long sessionId) {
      ArrayList list;
      // Takes a pooled query object sized for one argument; it must be released in finally so it
      // goes back to the pool.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactionevent WHERE pkSessionId=?", 1);
      query.bindLong(1, sessionId);
      this.database.assertNotSuspendingTransaction();
      // false asks Room not to copy the cursor, and null means there is no cancellation signal.
      Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);

      try {
         // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
         // IllegalArgumentException if a column such as amt is missing from the result.
         int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int pkSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pkSessionId");
         int aid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "aid");
         int ts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ts");
         int ect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ect");
         int src = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "src");
         int sdv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sdv");
         int san = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "san");
         int sav = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sav");
         int pf = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pf");
         int asid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asid");
         int pgid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pgid");
         int loc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loc");
         int dvc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dvc");
         int cny = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cny");
         int amt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "amt");
         int sln = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sln");
         int csln = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "csln");
         int cpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cpid");
         int pcid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pcid");
         int bpid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bpid");
         int bpfr = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bpfr");
         int vr = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vr");
         int tysrc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tysrc");

         // The list is presized from the row count. Zero matching rows give an empty list, never
         // null.
         list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            // id is the primary key and is read without a null check. Every other column is
            // checked with isNull, so SQL NULL becomes a null field rather than 0 or an empty
            // string.
            long id1 = cursor.getLong(id);
            Long pkSessionId1 = cursor.isNull(pkSessionId) ? null : Long.valueOf(cursor.getLong(pkSessionId));
            String aid1 = cursor.isNull(aid) ? null : cursor.getString(aid);
            Long ts1 = cursor.isNull(ts) ? null : Long.valueOf(cursor.getLong(ts));
            String ect1 = cursor.isNull(ect) ? null : cursor.getString(ect);
            String src1 = cursor.isNull(src) ? null : cursor.getString(src);
            String sdv1 = cursor.isNull(sdv) ? null : cursor.getString(sdv);
            String san1 = cursor.isNull(san) ? null : cursor.getString(san);
            String sav1 = cursor.isNull(sav) ? null : cursor.getString(sav);
            String pf1 = cursor.isNull(pf) ? null : cursor.getString(pf);
            String asid1 = cursor.isNull(asid) ? null : cursor.getString(asid);
            String pgid1 = cursor.isNull(pgid) ? null : cursor.getString(pgid);
            String loc1 = cursor.isNull(loc) ? null : cursor.getString(loc);
            String dvc1 = cursor.isNull(dvc) ? null : cursor.getString(dvc);
            String cny1 = cursor.isNull(cny) ? null : cursor.getString(cny);
            Integer amt1 = cursor.isNull(amt) ? null : Integer.valueOf(cursor.getInt(amt));
            Integer sln1 = cursor.isNull(sln) ? null : Integer.valueOf(cursor.getInt(sln));
            Integer csln1 = cursor.isNull(csln) ? null : Integer.valueOf(cursor.getInt(csln));
            String cpid1 = cursor.isNull(cpid) ? null : cursor.getString(cpid);
            String pcid1 = cursor.isNull(pcid) ? null : cursor.getString(pcid);
            String bpid1 = cursor.isNull(bpid) ? null : cursor.getString(bpid);
            String bpfr1 = cursor.isNull(bpfr) ? null : cursor.getString(bpfr);
            Integer vr1;
            if(cursor.isNull(vr)) {
               vr1 = null;
            } else {
               vr1 = Integer.valueOf(cursor.getInt(vr));
            }

            String tysrc1;
            if(cursor.isNull(tysrc)) {
               tysrc1 = null;
            } else {
               tysrc1 = cursor.getString(tysrc);
            }

            // Column values map onto long field names; for example, amt1 fills amount and cpid1
            // fills campaignId.
            list.add(new TransactionEvent(id1, pkSessionId1, aid1, ts1, ect1, src1, sdv1, san1, sav1, pf1, asid1, pgid1, loc1, dvc1, cny1, amt1, sln1, csln1, cpid1, pcid1, bpid1, bpfr1, vr1, tysrc1));
         }
      } finally {
         // Both calls run even when a column lookup or read throws, so the cursor is closed and
         // the query goes back to the pool.
         cursor.close();
         query.release();
      }

      return list;
   }
}
