package app.ui;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

/**
 * Room DAO for the gamesession table; GameSessionDao_Impl implements it.
 */
@Dao
public interface GameSessionDao {

    /**
     * Returns the row id given to the new row.
     */
    @Insert
    long insert(GameSession session);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM gamesession WHERE id=:id")
    GameSession getById(long id);

    @Update
    void update(GameSession session);
}
