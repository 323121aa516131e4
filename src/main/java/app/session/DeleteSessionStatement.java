/*
 * Holds Room's reusable statement that deletes every transactionevent row whose pkSessionId
 * matches the value bound at position 1.
 */
package app.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSessionStatement extends SharedSQLiteStatement {

   public DeleteSessionStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM transactionevent WHERE pkSessionId = ?";
   }
}
