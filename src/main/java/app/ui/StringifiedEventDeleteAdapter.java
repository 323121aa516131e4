package app.ui;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room delete adapter for {@link StringifiedEvent}. Deletes a single
 * row by primary key.
 */
public final class StringifiedEventDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public StringifiedEventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // Only the id is bound, so other fields are ignored; an id with no row deletes nothing.
        stmt.bindLong(1, ((StringifiedEvent) o).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `StringifiedJsonEvent` WHERE `id` = ?";
    }
}
