/*
 * Room deletion adapter that removes one PageView row by key: bind puts the record's id in the
 * only placeholder, so rows are matched by id alone and every other field is ignored.
 */
package app.ui;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PageViewDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public PageViewDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        EventRecord item = (EventRecord) value;
        statement.bindLong(1, item.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PageView` WHERE `id` = ?";
    }
}
