/*
 * Declares the Room operations on session rows: insert returns the new key, update and delete
 * match on id, and the two lookups return one row or null. The lowercase table name reaches
 * GEAppSession because SQLite table names are case-insensitive.
 */
package app.session;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;

@Dao
public abstract interface AppSessionDao
{

    @Insert
    public long insert(AppSession _session);

    @Update
    public void update(AppSession _session);

    @Delete
    public void delete(AppSession _session);

    @Query("SELECT * FROM geappsession")
    public ArrayList<AppSession> getAll();

    @Query("SELECT * FROM geappsession WHERE id=:id")
    public AppSession findById(long id);
    
    @Query("SELECT * FROM geappsession WHERE alt=:alt")
    public AppSession findByAlt(long alt);
}
