/*
 * Supplies Room with the statement that deletes one TransactionEvent row by primary key, binding
 * the entity's id to its single placeholder. A non-TransactionEvent entity fails the cast.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransactionEventDeletionAdapter extends EntityDeletionOrUpdateAdapter {

   public TransactionEventDeletionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `TransactionEvent` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      statement.bindLong(1, ((TransactionEvent)entity).id);
   }
}
