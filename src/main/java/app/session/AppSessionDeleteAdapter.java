/*
 * Deletes a session row by primary key: the query has one placeholder and bind fills it from
 * entity.id, so no other field affects which row is removed.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppSessionDeleteAdapter extends EntityDeletionOrUpdateAdapter<AppSession> {
  public AppSessionDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `GEAppSession` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final AppSession entity) {
    statement.bindLong(1, entity.id);
  }
}
