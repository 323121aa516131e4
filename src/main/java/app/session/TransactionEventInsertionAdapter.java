/*
 * Supplies Room with the INSERT statement for TransactionEvent and binds one entity's 24 fields to
 * its placeholders in column order. Null fields become SQL NULL and Integer fields are widened to
 * long. The id placeholder lets SQLite assign a key when id is 0.
 */
package app.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransactionEventInsertionAdapter extends EntityInsertionAdapter {

   public TransactionEventInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the key. For example, id 0
      // inserts with a new id, while id 15 inserts as 15 and, because of OR ABORT, fails if row 15
      // already exists.
      return "INSERT OR ABORT INTO `TransactionEvent` (`id`,`pkSessionId`,`aid`,`ts`,`ect`,`src`,`sdv`,`san`,`sav`,`pf`,`asid`,`pgid`,`loc`,`dvc`,`cny`,`amt`,`sln`,`csln`,`cpid`,`pcid`,`bpid`,`bpfr`,`vr`,`tysrc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Only TransactionEvent entities can be bound; anything else throws ClassCastException
      // before any placeholder is set.
      TransactionEvent event = (TransactionEvent)entity;
      // The primitive id is always bound as a number and left to nullif in the SQL, unlike the
      // nullable fields that follow.
      statement.bindLong(1, event.id);
      // Each nullable field is checked first because the typed bind calls need a non-null value. A
      // null field is stored as SQL NULL, and an empty string as ''.
      if(event.pkSessionId == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, event.pkSessionId.longValue());
      }

      if(event.aid == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, event.aid);
      }

      if(event.ts == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, event.ts.longValue());
      }

      if(event.ect == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, event.ect);
      }

      if(event.src == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, event.src);
      }

      if(event.sdv == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, event.sdv);
      }

      if(event.san == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, event.san);
      }

      if(event.sav == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, event.sav);
      }

      if(event.pf == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, event.pf);
      }

      if(event.asid == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, event.asid);
      }

      if(event.pgid == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, event.pgid);
      }

      if(event.loc == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, event.loc);
      }

      if(event.dvc == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, event.dvc);
      }

      if(event.cny == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, event.cny);
      }

      if(event.amount == null) {
         statement.bindNull(16);
      } else {
         // Integer fields go through bindLong, the statement's only integer binder; for example,
         // an amount of 250 is bound as 250L.
         statement.bindLong(16, (long)event.amount.intValue());
      }

      if(event.sessionLength == null) {
         statement.bindNull(17);
      } else {
         statement.bindLong(17, (long)event.sessionLength.intValue());
      }

      if(event.clickSessionLength == null) {
         statement.bindNull(18);
      } else {
         statement.bindLong(18, (long)event.clickSessionLength.intValue());
      }

      if(event.campaignId == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, event.campaignId);
      }

      if(event.placementId == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, event.placementId);
      }

      if(event.bannerId == null) {
         statement.bindNull(21);
      } else {
         statement.bindString(21, event.bannerId);
      }

      if(event.bannerFrom == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, event.bannerFrom);
      }

      if(event.version == null) {
         statement.bindNull(23);
      } else {
         statement.bindLong(23, (long)event.version.intValue());
      }

      // Position 24 is the final placeholder, so adding a column means extending both the column
      // list and these bind positions together.
      if(event.trafficSource == null) {
         statement.bindNull(24);
      } else {
         statement.bindString(24, event.trafficSource);
      }

   }

}
