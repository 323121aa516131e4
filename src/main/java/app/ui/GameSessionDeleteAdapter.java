/*
 * Deletes one GameSession row. The object's userId field is bound as the id placeholder of the
 * DELETE.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class GameSessionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public GameSessionDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // The value matched against the id column comes from userId. The cast throws if the object
        // is not a GameSession.
        statement.bindLong(1, ((GameSession) o).userId);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `GameSession` WHERE `id` = ?";
    }
}
