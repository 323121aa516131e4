/*
 * Deletes one ClickEvent row. The object's id is bound as the only placeholder in the DELETE.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ClickEventDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ClickEventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException for anything that is not a ClickEvent.
        statement.bindLong(1, ((ClickEvent) o).id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ClickEvent` WHERE `id` = ?";
    }
}
