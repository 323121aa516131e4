/*
 * Declares the Room DAO for TransactionEvent: reading and deleting match on pkSessionId, and
 * insert returns the new row's id.
 */
package app.session;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public interface TransactionEventDao {


   @Query("SELECT * FROM transactionevent WHERE pkSessionId=:id")
   ArrayList<TransactionEvent> findBySessionId(long id);

   @Insert
   long insert(TransactionEvent event);

   @Query("DELETE FROM transactionevent WHERE pkSessionId = :id")
   void deleteBySessionId(long id);
}
