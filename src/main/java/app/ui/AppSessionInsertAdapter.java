package app.ui;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a SessionInfo into the AppSession insert; placeholder order must match the column list in
 * createQuery().
 */
public final class AppSessionInsertAdapter extends EntityInsertionAdapter {
    public AppSessionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        SessionInfo session = (SessionInfo) o;
        statement.bindLong(1, session.id);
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
    }

    /**
     * nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns the key.
     */
    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `AppSession` (`id`,`sessionId`,`opentime`,`closetime`,`duration`,`c1`,`ac`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
