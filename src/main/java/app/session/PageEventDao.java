/*
 * Declares Room operations on ClickEvent2 rows: insert returns the new row id, and the query and
 * delete each act on every row whose pkSessionId equals the argument.
 */
package app.session;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public interface PageEventDao {
    @Insert
    long insert(ClickEvent2 clickEvent2);

    @Query("SELECT * FROM pageevent WHERE pkSessionId=:id")
    ArrayList<ClickEvent2> findBySessionId(long id);

    @Query("DELETE FROM pageevent WHERE pkSessionId = :id")
    void deleteBySessionId(long id);
}
