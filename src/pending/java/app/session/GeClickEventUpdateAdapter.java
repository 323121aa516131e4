package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import d9.m_2;

public final class GeClickEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {

   public GeClickEventUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // Targets GeClickEvent, not TransactionEvent. There are 28 SET columns plus id in WHERE, so
      // 29 placeholders. This column order differs from the TransactionEvent insert.
      return "UPDATE OR ABORT `GeClickEvent` SET `id` = ?,`pkSessionId` = ?,`aid` = ?,`ts` = ?,`ect` = ?,`src` = ?,`sdv` = ?,`san` = ?,`sav` = ?,`pf` = ?,`asid` = ?,`cpid` = ?,`pcid` = ?,`bid` = ?,`pgid` = ?,`cny` = ?,`loc` = ?,`dvc` = ?,`atyn` = ?,`atyf` = ?,`usrb` = ?,`pctp` = ?,`mxlt` = ?,`atmp` = ?,`bpid` = ?,`bpfr` = ?,`vr` = ?,`tysrc` = ? WHERE `id` = ?";
   }

   @Override
   public final void i(m_2 statement, Object entity) {
      // Any entity that is not a ClickEvent throws ClassCastException here.
      ClickEvent event = (ClickEvent)entity;
      // id is bound twice: here as the new value, and at index 29 for the WHERE match.
      statement.r0(1, event.id);
      if(event.pkSessionId == null) {
         statement.F0(2);
      } else {
         statement.r0(2, event.pkSessionId.longValue());
      }

      if(event.aid == null) {
         statement.F0(3);
      } else {
         statement.k0(3, event.aid);
      }

      if(event.ts == null) {
         statement.F0(4);
      } else {
         statement.r0(4, event.ts.longValue());
      }

      if(event.ect == null) {
         statement.F0(5);
      } else {
         statement.k0(5, event.ect);
      }

      if(event.src == null) {
         statement.F0(6);
      } else {
         statement.k0(6, event.src);
      }

      if(event.sdv == null) {
         statement.F0(7);
      } else {
         statement.k0(7, event.sdv);
      }

      if(event.san == null) {
         statement.F0(8);
      } else {
         statement.k0(8, event.san);
      }

      if(event.sav == null) {
         statement.F0(9);
      } else {
         statement.k0(9, event.sav);
      }

      if(event.pf == null) {
         statement.F0(10);
      } else {
         statement.k0(10, event.pf);
      }

      if(event.asid == null) {
         statement.F0(11);
      } else {
         statement.k0(11, event.asid);
      }

      if(event.cpid == null) {
         statement.F0(12);
      } else {
         statement.k0(12, event.cpid);
      }

      if(event.pcid == null) {
         statement.F0(13);
      } else {
         statement.k0(13, event.pcid);
      }

      if(event.bid == null) {
         statement.F0(14);
      } else {
         statement.k0(14, event.bid);
      }

      if(event.pgid == null) {
         statement.F0(15);
      } else {
         statement.k0(15, event.pgid);
      }

      if(event.cny == null) {
         statement.F0(16);
      } else {
         statement.k0(16, event.cny);
      }

      if(event.loc == null) {
         statement.F0(17);
      } else {
         statement.k0(17, event.loc);
      }

      if(event.dvc == null) {
         statement.F0(18);
      } else {
         statement.k0(18, event.dvc);
      }

      // atyn is bound as a string, while atyf, usrb, mxlt and atmp are widened to long.
      if(event.atyn == null) {
         statement.F0(19);
      } else {
         statement.k0(19, event.atyn);
      }

      if(event.atyf == null) {
         statement.F0(20);
      } else {
         statement.r0(20, (long)event.atyf.intValue());
      }

      if(event.usrb == null) {
         statement.F0(21);
      } else {
         statement.r0(21, (long)event.usrb.intValue());
      }

      if(event.pctp == null) {
         statement.F0(22);
      } else {
         statement.k0(22, event.pctp);
      }

      if(event.mxlt == null) {
         statement.F0(23);
      } else {
         statement.r0(23, (long)event.mxlt.intValue());
      }

      if(event.atmp == null) {
         statement.F0(24);
      } else {
         statement.r0(24, (long)event.atmp.intValue());
      }

      if(event.bpid == null) {
         statement.F0(25);
      } else {
         statement.k0(25, event.bpid);
      }

      if(event.bpfr == null) {
         statement.F0(26);
      } else {
         statement.k0(26, event.bpfr);
      }

      if(event.vr == null) {
         statement.F0(27);
      } else {
         statement.r0(27, (long)event.vr.intValue());
      }

      if(event.tysrc == null) {
         statement.F0(28);
      } else {
         statement.k0(28, event.tysrc);
      }

      // Must be the last bind, since the WHERE placeholder comes after all 28 SET values.
      statement.r0(29, event.id);
   }

}
