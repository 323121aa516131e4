package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import d9.m_2;

public final class TransactionEventDeletionAdapter extends EntityDeletionOrUpdateAdapter {

   public TransactionEventDeletionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // Deletes only the row whose id matches. Other rows of the same session stay.
      return "DELETE FROM `TransactionEvent` WHERE `id` = ?";
   }

   @Override
   public final void i(m_2 statement, Object entity) {
      // The row id is the only value bound.
      statement.r0(1, ((TransactionEvent)entity).id);
   }
}
