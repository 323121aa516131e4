/*
 * Room delete adapter for ClickEvent2 that removes one PageEvent row matched by its primary key
 * id.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<ClickEvent2> {
  public PageEventDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `PageEvent` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ClickEvent2 entity) {
    int _argIndex = 1;
    // Only id is bound, at index 1, so the other entity fields play no part in choosing which row
    // is deleted.
    statement.bindLong(_argIndex, entity.id);
  }
}
