/*
 * Supplies the SQL and the argument binding that let Room update one ClickEvent row by its id.
 * Each object passed in fills all twelve placeholders.
 */
package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Binds a ClickEvent into the ClickEvent update; placeholders 1 to 11 follow the SET column
 * order, and 12 is the WHERE id.
 */
public final class ClickEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ClickEventUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        ClickEvent contest = (ClickEvent) o;
        // Position 1 rewrites id with the same value that position 12 matches in WHERE, so the key
        // does not change.
        statement.bindLong(1, contest.id);
        // Each nullable field goes through bindNull at its index when null; numeric fields use bindLong, text
        // fields bindString.
        if (contest.seatCount == null) {
            statement.bindNull(2);
        } else {
            // Positions 2 and 11 are numeric and bound with bindLong. Positions 3 through 10 are
            // text and bound with bindString, so a field's Java type must match the method used at
            // its index.
            statement.bindLong(2, contest.seatCount);
        }
        if (contest.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contest.title);
        }
        if (contest.description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contest.description);
        }
        if (contest.imageUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, contest.imageUrl);
        }
        if (contest.status == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, contest.status);
        }
        if (contest.categoryName == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, contest.categoryName);
        }
        if (contest.startDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, contest.startDate);
        }
        if (contest.endDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, contest.endDate);
        }
        if (contest.slug == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, contest.slug);
        }
        if (contest.maxPlayers == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, contest.maxPlayers);
        }
        // Position 12 is the WHERE id. If no row matches, nothing is updated and no error is
        // raised.
        statement.bindLong(12, contest.id);
    }

    @Override
    public String createQuery() {
        // There are eleven SET columns plus the WHERE id, giving twelve placeholders. Adding a
        // twelfth column would push the WHERE binding to index 13, and bind() would have to move
        // with it.
        return "UPDATE OR ABORT `ClickEvent` SET `id` = ?,`pkSessionId` = ?,`ect` = ?,`bid` = ?,`slid` = ?,`cid` = ?,`gid` = ?,`gn` = ?,`c1` = ?,`at` = ?,`ts` = ? WHERE `id` = ?";
    }
}
