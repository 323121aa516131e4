/*
 * Writes an EventRecord as one row of the PageView table through Room. Room prepares the statement
 * from createQuery and calls bind for each record. Because of this, bind's placeholder indexes
 * must follow that query's column list: 1 is id, then 2 to 9 fill pkSessionId through dms in the
 * listed order. For example, eventType fills the third placeholder, which is ect.
 */
package app.ui;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PageViewInsertAdapter extends EntityInsertionAdapter<EventRecord> {
    public PageViewInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventRecord value) {
        statement.bindLong(1, value.id);
        // Each nullable field takes bindNull when it is null. sessionId, value and timestamp are
        // unboxed to long only after that check, because unboxing a null would throw.
        if (value.sessionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.sessionId);
        }
        if (value.eventType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.eventType);
        }
        if (value.screenName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.screenName);
        }
        if (value.category == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.category);
        }
        if (value.label == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.label);
        }
        if (value.action == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.action);
        }
        if (value.value == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.value);
        }
        if (value.timestamp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, value.timestamp);
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign the key when id is an
        // integer primary key. OR ABORT makes a constraint conflict fail this insert.
        return "INSERT OR ABORT INTO `PageView` (`id`,`pkSessionId`,`ect`,`pid`,`cid`,`cn`,`rca`,`ts`,`dms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
