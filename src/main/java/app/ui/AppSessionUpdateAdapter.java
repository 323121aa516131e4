/*
 * Supplies the SQL and the argument binding that let Room update one AppSession row by its id.
 * AppSessionDao.update runs it through updateAdapter.handle.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Binds a SessionInfo into the AppSession update; placeholder order must match the SET column list
 * in createQuery().
 */
public final class AppSessionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AppSessionUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        SessionInfo session = (SessionInfo) o;
        // Position 1 writes the same id that position 8 matches in WHERE, so the updated row keeps
        // its key.
        statement.bindLong(1, session.id);
        // Each nullable field goes through bindNull at its own index when null.
        if (session.gameName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, session.gameName);
        }
        if (session.score == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, session.score);
        }
        if (session.duration == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, session.duration);
        }
        if (session.timestamp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, session.timestamp);
        }
        if (session.gameId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, session.gameId);
        }
        if (session.gameType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, session.gameType);
        }
        // Position 8 is the WHERE id. If no row has this id, the statement changes nothing and
        // does not throw.
        statement.bindLong(8, session.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail only this statement and throw, leaving
        // earlier changes in the surrounding transaction as they were.
        return "UPDATE OR ABORT `AppSession` SET `id` = ?,`sessionId` = ?,`opentime` = ?,`closetime` = ?,`duration` = ?,`c1` = ?,`ac` = ? WHERE `id` = ?";
    }
}
