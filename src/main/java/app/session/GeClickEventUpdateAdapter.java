/*
 * Supplies Room with an update statement for GeClickEvent rows and binds a ClickEvent's fields
 * into it, matching the row by id. Each of the 28 SET columns takes the field of the same name.
 * Null fields are stored as SQL NULL, and fields read through intValue() are widened to long.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeClickEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {

   public GeClickEventUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation fail this statement and undo its own changes, while
      // earlier statements in the same transaction stay. Placeholders 1 to 28 are the SET values
      // in listed order, and 29 is the WHERE id.
      return "UPDATE OR ABORT `GeClickEvent` SET `id` = ?,`pkSessionId` = ?,`aid` = ?,`ts` = ?,`ect` = ?,`src` = ?,`sdv` = ?,`san` = ?,`sav` = ?,`pf` = ?,`asid` = ?,`cpid` = ?,`pcid` = ?,`bid` = ?,`pgid` = ?,`cny` = ?,`loc` = ?,`dvc` = ?,`atyn` = ?,`atyf` = ?,`usrb` = ?,`pctp` = ?,`mxlt` = ?,`atmp` = ?,`bpid` = ?,`bpfr` = ?,`vr` = ?,`tysrc` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Because of this cast, only ClickEvent instances can be bound; any other entity throws
      // ClassCastException before anything is set.
      ClickEvent event = (ClickEvent)entity;
      // id is bound both here and at position 29, so the row keeps its own key; for example, id 7
      // gives SET id = 7 ... WHERE id = 7.
      statement.bindLong(1, event.id);
      // Each nullable field is checked before binding because the typed bind calls need a non-null
      // value. For example, a null pkSessionId is stored as SQL NULL.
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

      if(event.cpid == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, event.cpid);
      }

      if(event.pcid == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, event.pcid);
      }

      if(event.bid == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, event.bid);
      }

      if(event.pgid == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, event.pgid);
      }

      if(event.cny == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, event.cny);
      }

      if(event.loc == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, event.loc);
      }

      if(event.dvc == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, event.dvc);
      }

      if(event.atyn == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, event.atyn);
      }

      if(event.atyf == null) {
         statement.bindNull(20);
      } else {
         // Integer fields go through bindLong, the statement's only integer binder; for example,
         // an atyf of 3 is bound as 3L.
         statement.bindLong(20, (long)event.atyf.intValue());
      }

      if(event.usrb == null) {
         statement.bindNull(21);
      } else {
         statement.bindLong(21, (long)event.usrb.intValue());
      }

      if(event.pctp == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, event.pctp);
      }

      if(event.mxlt == null) {
         statement.bindNull(23);
      } else {
         statement.bindLong(23, (long)event.mxlt.intValue());
      }

      if(event.atmp == null) {
         statement.bindNull(24);
      } else {
         statement.bindLong(24, (long)event.atmp.intValue());
      }

      if(event.bpid == null) {
         statement.bindNull(25);
      } else {
         statement.bindString(25, event.bpid);
      }

      if(event.bpfr == null) {
         statement.bindNull(26);
      } else {
         statement.bindString(26, event.bpfr);
      }

      if(event.vr == null) {
         statement.bindNull(27);
      } else {
         statement.bindLong(27, (long)event.vr.intValue());
      }

      if(event.tysrc == null) {
         statement.bindNull(28);
      } else {
         statement.bindString(28, event.tysrc);
      }

      // Position 29 fills the WHERE clause and so chooses which row the 28 values overwrite. If no
      // row has this id, nothing changes.
      statement.bindLong(29, event.id);
   }

}
