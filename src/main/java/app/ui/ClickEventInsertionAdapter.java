/*
 * Binds one ClickEvent into an eleven-column INSERT on the ClickEvent table. Room takes the SQL
 * from createQuery and calls bind once per value. Bind positions follow the column list in
 * createQuery, so position 2 (seatCount) lands in pkSessionId and position 11 (maxPlayers) lands
 * in ts.
 */
package app.ui;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a ClickEvent value as a ClickEvent row.
 */
public final class ClickEventInsertionAdapter extends EntityInsertionAdapter {
    public ClickEventInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        ClickEvent item = (ClickEvent) value;
        // Position 1 feeds nullif(?, 0), so an id of 0 is inserted as NULL.
        statement.bindLong(1, item.id);

        // Each nullable field is bound as SQL NULL when it is null, because bindLong and
        // bindString take only non-null values.
        Long seatCount = item.seatCount;
        if (seatCount == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, seatCount);
        }

        String title = item.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }

        String description = item.description;
        if (description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, description);
        }

        String imageUrl = item.imageUrl;
        if (imageUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, imageUrl);
        }

        String status = item.status;
        if (status == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, status);
        }

        String categoryName = item.categoryName;
        if (categoryName == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, categoryName);
        }

        String startDate = item.startDate;
        if (startDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, startDate);
        }

        String endDate = item.endDate;
        if (endDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, endDate);
        }

        String slug = item.slug;
        if (slug == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, slug);
        }

        Long maxPlayers = item.maxPlayers;
        if (maxPlayers == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, maxPlayers);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an error instead of
        // replacing or skipping the row. Placeholders 3 to 10 take title, description, imageUrl,
        // status, categoryName, startDate, endDate and slug, in that order, for ect through at.
        return "INSERT OR ABORT INTO `ClickEvent` (`id`,`pkSessionId`,`ect`,`bid`,`slid`,`cid`,`gid`,`gn`,`c1`,`at`,`ts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
