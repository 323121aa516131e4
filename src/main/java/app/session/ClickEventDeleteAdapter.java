/*
 * Deletes a single GeClickEvent row, choosing it by id. bind() fills the one placeholder in
 * createQuery() with the entity's id, and passing any object other than a ClickEvent fails on the
 * cast.
 */
package app.session;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClickEventDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        statement.bindLong(1, ((ClickEvent)o).id);
    }
    
    public ClickEventDeleteAdapter(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM `GeClickEvent` WHERE `id` = ?";
    }
}
