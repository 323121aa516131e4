/*
 * Binds a StringifiedEvent to an UPDATE that rewrites all seven columns of the row whose id
 * matches. Parameters 1 to 7 follow the SET list, and parameter 8 is the WHERE key.
 */
package app.ui;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room update adapter for {@link StringifiedEvent}. Performs a full
 * row update keyed by the `id` column.
 */
public final class StringifiedEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public StringifiedEventUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        StringifiedEvent entry = (StringifiedEvent) o;
        // The id is also written back to itself in SET, so the key value never changes.
        stmt.bindLong(1, entry.id);

        if (entry.sessionId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entry.sessionId);
        }

        if (entry.pkSessionId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, entry.pkSessionId);
        }

        if (entry.subscriberId == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entry.subscriberId);
        }

        if (entry.eventName == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entry.eventName);
        }

        if (entry.data == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entry.data);
        }

        if (entry.dat == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entry.dat);
        }

        // Binds the WHERE key. With id 12, only the row with id 12 is updated, and nothing changes
        // if no row has that id.
        stmt.bindLong(8, entry.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint conflict and undoes its changes.
        return "UPDATE OR ABORT `StringifiedJsonEvent`"
                + " SET `id` = ?,`sessionId` = ?,`pkSessionId` = ?,`subscriberId` = ?,"
                + "`eventName` = ?,`data` = ?,`dat` = ? WHERE `id` = ?";
    }
}
