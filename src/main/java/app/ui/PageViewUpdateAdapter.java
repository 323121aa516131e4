/*
 * Supplies the SQL and the argument binding that let Room update one PageView row from an
 * EventRecord, matched by id.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Binds an EventRecord into the PageView update; placeholders 1 to 9 follow the SET column order
 * in createQuery(), and 10 is the WHERE id.
 */
public final class PageViewUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PageViewUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        EventRecord evt = (EventRecord) o;
        // Position 1 writes the same id that position 10 matches in WHERE, so the row keeps its
        // key.
        statement.bindLong(1, evt.id);
        // A null field goes through bindNull at its index, leaving that column null.
        if (evt.sessionId == null) {
            statement.bindNull(2);
        } else {
            // Positions 2, 8 and 9 are numeric and bound with bindLong. Positions 3 through 7 are
            // text and bound with bindString.
            statement.bindLong(2, evt.sessionId);
        }
        if (evt.eventType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, evt.eventType);
        }
        if (evt.screenName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, evt.screenName);
        }
        if (evt.category == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, evt.category);
        }
        if (evt.label == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, evt.label);
        }
        if (evt.action == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, evt.action);
        }
        if (evt.value == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, evt.value);
        }
        if (evt.timestamp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, evt.timestamp);
        }
        // Position 10 is the WHERE id. If no row has it, nothing is updated.
        statement.bindLong(10, evt.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT fails only this statement on a constraint violation and throws. Nine SET
        // columns plus the WHERE id need ten bindings.
        return "UPDATE OR ABORT `PageView` SET `id` = ?,`pkSessionId` = ?,`ect` = ?,`pid` = ?,`cid` = ?,`cn` = ?,`rca` = ?,`ts` = ?,`dms` = ? WHERE `id` = ?";
    }
}
