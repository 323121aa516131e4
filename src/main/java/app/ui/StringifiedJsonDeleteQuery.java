/*
 * Reusable Room statement that deletes every stringifiedjsonevent row of one session; callers bind
 * the session ID to its single placeholder.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StringifiedJsonDeleteQuery extends SharedSQLiteStatement {
    public StringifiedJsonDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stringifiedjsonevent WHERE pkSessionId=?";
    }
}
