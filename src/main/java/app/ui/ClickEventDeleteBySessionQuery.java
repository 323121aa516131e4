/*
 * Reusable Room statement that deletes every clickevent row with a given pkSessionId. The caller
 * binds that id at index 1 before running it.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClickEventDeleteBySessionQuery extends SharedSQLiteStatement {
    public ClickEventDeleteBySessionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM clickevent WHERE pkSessionId = ?";
    }
}
