/*
 * Reusable DELETE that removes every pageview row of one session; the caller binds the session ID
 * to its single placeholder.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PageViewDeleteQuery extends SharedSQLiteStatement {
    public PageViewDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM pageview WHERE pkSessionId = ?";
    }
}
