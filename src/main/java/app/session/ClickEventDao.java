/*
 * Declares Room operations for click events: insert returns the new key, and rows are found or
 * deleted as a group by their pkSessionId value.
 */
package app.session;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public abstract interface ClickEventDao
{
    @Insert
    public long insert(ClickEvent _clickEvent);
	
	@Query("SELECT * FROM geclickevent WHERE pkSessionId=:id")
	public ArrayList<ClickEvent> findByPkSessionId(long id);
	
	@Query("DELETE FROM geclickevent WHERE pkSessionId = :id")
    public void deleteByPkSessionId(long id);  
}
