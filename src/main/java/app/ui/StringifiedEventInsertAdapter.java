/*
 * Binds a StringifiedEvent's seven fields to the positional parameters of the insert statement, in
 * the same order as the column list in createQuery.
 */
package app.ui;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insert adapter for {@link StringifiedEvent}. Inserts a single
 * row into the StringifiedJsonEvent table; an id of 0 is bound as NULL
 * so SQLite assigns the key.
 */
public final class StringifiedEventInsertAdapter extends EntityInsertionAdapter {

    public StringifiedEventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        StringifiedEvent entry = (StringifiedEvent) o;
        // The id is bound as a plain long. The nullif in the SQL, not this code, turns 0 into
        // NULL, so id 0 gets a fresh key while id 5 is inserted as 5.
        stmt.bindLong(1, entry.id);

        // Each nullable field is bound with bindNull when it is null, because the typed bind
        // methods need a non-null value.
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
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, fail this statement and
        // undo its changes.
        return "INSERT OR ABORT INTO `StringifiedJsonEvent`"
                + " (`id`,`sessionId`,`pkSessionId`,`subscriberId`,`eventName`,`data`,`dat`) VALUES"
                + " (nullif(?, 0),?,?,?,?,?,?)";
    }
}
