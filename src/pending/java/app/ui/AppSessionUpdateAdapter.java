package app.ui;

import androidx.room.p1_2;
import androidx.room.u_2;

/**
 * Binds a SessionInfo into the AppSession update; placeholder order must match the SET column list
 * in e().
 */
public final class AppSessionUpdateAdapter extends u_2 {
    public AppSessionUpdateAdapter(p1_2 database) {
        super(database);
    }

    @Override
    public void i(d9.m_2 statement, Object o) {
        SessionInfo session = (SessionInfo) o;
        statement.r0(1, session.id);
        // Each nullable field goes through F0 at its own index when null.
        if (session.gameName == null) {
            statement.F0(2);
        } else {
            statement.k0(2, session.gameName);
        }
        if (session.score == null) {
            statement.F0(3);
        } else {
            statement.r0(3, session.score);
        }
        if (session.duration == null) {
            statement.F0(4);
        } else {
            statement.r0(4, session.duration);
        }
        if (session.timestamp == null) {
            statement.F0(5);
        } else {
            statement.r0(5, session.timestamp);
        }
        if (session.gameId == null) {
            statement.F0(6);
        } else {
            statement.k0(6, session.gameId);
        }
        if (session.gameType == null) {
            statement.F0(7);
        } else {
            statement.k0(7, session.gameType);
        }
        // Placeholder 8 repeats session.id for the WHERE clause, so the row is matched on the id
        // it is set to.
        statement.r0(8, session.id);
    }

    @Override
    public String e() {
        return "UPDATE OR ABORT `AppSession` SET `id` = ?,`sessionId` = ?,`opentime` = ?,`closetime` = ?,`duration` = ?,`c1` = ?,`ac` = ? WHERE `id` = ?";
    }
}
