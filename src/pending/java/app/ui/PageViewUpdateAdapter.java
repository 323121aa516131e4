package app.ui;

import androidx.room.p1_2;
import androidx.room.u_2;

/**
 * Binds an EventRecord into the PageView update; placeholders 1 to 9 follow the SET column order
 * in e(), and 10 is the WHERE id.
 */
public final class PageViewUpdateAdapter extends u_2 {
    public PageViewUpdateAdapter(p1_2 database) {
        super(database);
    }

    @Override
    public void i(d9.m_2 statement, Object o) {
        EventRecord evt = (EventRecord) o;
        statement.r0(1, evt.id);
        // A null field goes through F0 at its index, leaving that column null.
        if (evt.sessionId == null) {
            statement.F0(2);
        } else {
            statement.r0(2, evt.sessionId);
        }
        if (evt.eventType == null) {
            statement.F0(3);
        } else {
            statement.k0(3, evt.eventType);
        }
        if (evt.screenName == null) {
            statement.F0(4);
        } else {
            statement.k0(4, evt.screenName);
        }
        if (evt.category == null) {
            statement.F0(5);
        } else {
            statement.k0(5, evt.category);
        }
        if (evt.label == null) {
            statement.F0(6);
        } else {
            statement.k0(6, evt.label);
        }
        if (evt.action == null) {
            statement.F0(7);
        } else {
            statement.k0(7, evt.action);
        }
        if (evt.value == null) {
            statement.F0(8);
        } else {
            statement.r0(8, evt.value);
        }
        if (evt.timestamp == null) {
            statement.F0(9);
        } else {
            statement.r0(9, evt.timestamp);
        }
        // Placeholder 10 repeats evt.id so the WHERE clause selects the row by its own id.
        statement.r0(10, evt.id);
    }

    @Override
    public String e() {
        // OR ABORT makes a constraint conflict undo this statement only.
        return "UPDATE OR ABORT `PageView` SET `id` = ?,`pkSessionId` = ?,`ect` = ?,`pid` = ?,`cid` = ?,`cn` = ?,`rca` = ?,`ts` = ?,`dms` = ? WHERE `id` = ?";
    }
}
