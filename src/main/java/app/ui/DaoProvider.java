/*
 * Builds four stringified-event database helpers on one database: insert, delete, update and a
 * delete query. Only the insert adapter (firstDao) and the delete adapter (secondDao) are kept in
 * fields.
 */
package app.ui;

import androidx.room.RoomDatabase;

public final class DaoProvider implements SessionMarker {
    public final RoomDatabase database;
    public final StringifiedEventInsertAdapter firstDao;
    public final StringifiedEventDeleteAdapter secondDao;

    public DaoProvider(RoomDatabase database) {
        this.database = database;
        this.firstDao = new StringifiedEventInsertAdapter(database);
        this.secondDao = new StringifiedEventDeleteAdapter(database);
        new StringifiedEventUpdateAdapter(database);
        new StringifiedJsonDeleteQuery(database);
    }
}
