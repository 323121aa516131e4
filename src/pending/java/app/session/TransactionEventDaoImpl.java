package app.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import d9.m_2;

import java.util.ArrayList;

public final class TransactionEventDaoImpl implements TransactionEventDao {

   public final RoomDatabase database;
   public final TransactionEventInsertionAdapter insertionAdapter;
   public final DeleteSessionStatement deleteSessionStatement;

   /**
    * insertionAdapter and deleteSessionStatement are the only helpers kept.
    */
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
    * k() runs between e() and i(). B() is reached only if k() returns, and i() runs in finally on
    * every path.
    */
   @Override
   public long insert(TransactionEvent event) {
      long rowId;
      this.database.d();
      RoomDatabase db = this.database;
      db.e();

      try {
         rowId = this.insertionAdapter.k(event);
         this.database.B();
      } finally {
         this.database.i();
      }

      return rowId;
   }

   @Override
   public void deleteBySessionId(long sessionId) {
      this.database.d();
      m_2 statement = this.deleteSessionStatement.b();
      // Binds the session id to the single placeholder in the shared statement.
      statement.r0(1, sessionId);

      // The outer finally hands the statement back through h() even when the inner block throws.
      try {
         this.database.e();

         try {
            statement.o();
            this.database.B();
         } finally {
            this.database.i();
         }
      } finally {
         this.deleteSessionStatement.h(statement);
      }
   }

   @Override
   public ArrayList findBySessionId(long sessionId) {
      ArrayList list;
      // The argument count 1 matches the single placeholder in the SQL.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactionevent WHERE pkSessionId=?", 1);
      query.r0(1, sessionId);
      this.database.d();
      Cursor cursor = y8.b_2.b(this.database, query, false, null);

      try {
         // Column indexes are resolved once by name before the loop. They must match the
         // ColumnInfo names.
         int id = y8.a_2.e(cursor, "id");
         int pkSessionId = y8.a_2.e(cursor, "pkSessionId");
         int aid = y8.a_2.e(cursor, "aid");
         int ts = y8.a_2.e(cursor, "ts");
         int ect = y8.a_2.e(cursor, "ect");
         int src = y8.a_2.e(cursor, "src");
         int sdv = y8.a_2.e(cursor, "sdv");
         int san = y8.a_2.e(cursor, "san");
         int sav = y8.a_2.e(cursor, "sav");
         int pf = y8.a_2.e(cursor, "pf");
         int asid = y8.a_2.e(cursor, "asid");
         int pgid = y8.a_2.e(cursor, "pgid");
         int loc = y8.a_2.e(cursor, "loc");
         int dvc = y8.a_2.e(cursor, "dvc");
         int cny = y8.a_2.e(cursor, "cny");
         int amt = y8.a_2.e(cursor, "amt");
         int sln = y8.a_2.e(cursor, "sln");
         int csln = y8.a_2.e(cursor, "csln");
         int cpid = y8.a_2.e(cursor, "cpid");
         int pcid = y8.a_2.e(cursor, "pcid");
         int bpid = y8.a_2.e(cursor, "bpid");
         int bpfr = y8.a_2.e(cursor, "bpfr");
         int vr = y8.a_2.e(cursor, "vr");
         int tysrc = y8.a_2.e(cursor, "tysrc");

         // The list is sized from the row count up front. With no rows it stays empty and is still
         // returned.
         list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            long id1 = cursor.getLong(id);
            // Every other column is checked with isNull, so a NULL in storage gives a null field
            // and not a default number.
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

            list.add(new TransactionEvent(id1, pkSessionId1, aid1, ts1, ect1, src1, sdv1, san1, sav1, pf1, asid1, pgid1, loc1, dvc1, cny1, amt1, sln1, csln1, cpid1, pcid1, bpid1, bpfr1, vr1, tysrc1));
         }
      } finally {
         // Runs even if reading a row throws, so the cursor is closed and the query released on
         // every path.
         cursor.close();
         query.release();
      }

      return list;
   }
}
