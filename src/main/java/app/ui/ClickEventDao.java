package app.ui;

import androidx.room.Dao;

/**
 * Room DAO for the clickevent table; ClickEventDao2 implements it. Its callers reach the rows
 * through the implementation, so it declares no methods.
 */
@Dao
public interface ClickEventDao {
}
