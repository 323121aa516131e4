package app.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import d9.m_2;

public final class TransactionEventInsertionAdapter extends EntityInsertionAdapter {

   public TransactionEventInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // OR ABORT stops the statement on a constraint conflict. nullif(?, 0) turns id 0 into NULL,
      // so SQLite assigns the id. Any other id is stored as given, for example 42 stays 42.
      return "INSERT OR ABORT INTO `TransactionEvent` (`id`,`pkSessionId`,`aid`,`ts`,`ect`,`src`,`sdv`,`san`,`sav`,`pf`,`asid`,`pgid`,`loc`,`dvc`,`cny`,`amt`,`sln`,`csln`,`cpid`,`pcid`,`bpid`,`bpfr`,`vr`,`tysrc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void i(m_2 statement, Object entity) {
      TransactionEvent event = (TransactionEvent)entity;
      // id is a primitive and is always bound. A value of 0 becomes NULL through nullif.
      statement.r0(1, event.id);
      // A null field takes the index-only call. A field with a value is never unboxed when null,
      // so no NullPointerException is thrown here.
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

      if(event.pgid == null) {
         statement.F0(12);
      } else {
         statement.k0(12, event.pgid);
      }

      if(event.loc == null) {
         statement.F0(13);
      } else {
         statement.k0(13, event.loc);
      }

      if(event.dvc == null) {
         statement.F0(14);
      } else {
         statement.k0(14, event.dvc);
      }

      if(event.cny == null) {
         statement.F0(15);
      } else {
         statement.k0(15, event.cny);
      }

      if(event.amount == null) {
         statement.F0(16);
      } else {
         // Integer columns are widened to long for binding. Values keep their sign and size, for
         // example -5 stays -5.
         statement.r0(16, (long)event.amount.intValue());
      }

      if(event.sessionLength == null) {
         statement.F0(17);
      } else {
         statement.r0(17, (long)event.sessionLength.intValue());
      }

      if(event.clickSessionLength == null) {
         statement.F0(18);
      } else {
         statement.r0(18, (long)event.clickSessionLength.intValue());
      }

      if(event.campaignId == null) {
         statement.F0(19);
      } else {
         statement.k0(19, event.campaignId);
      }

      if(event.placementId == null) {
         statement.F0(20);
      } else {
         statement.k0(20, event.placementId);
      }

      if(event.bannerId == null) {
         statement.F0(21);
      } else {
         statement.k0(21, event.bannerId);
      }

      if(event.bannerFrom == null) {
         statement.F0(22);
      } else {
         statement.k0(22, event.bannerFrom);
      }

      if(event.version == null) {
         statement.F0(23);
      } else {
         statement.r0(23, (long)event.version.intValue());
      }

      if(event.trafficSource == null) {
         statement.F0(24);
      } else {
         statement.k0(24, event.trafficSource);
      }

   }

}
