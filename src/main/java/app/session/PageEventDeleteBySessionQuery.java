/*
 * Reusable compiled DELETE statement that removes all event rows for one session id, which the
 * caller binds at index 1.
 */
package app.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageEventDeleteBySessionQuery extends SharedSQLiteStatement {
  public PageEventDeleteBySessionQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM pageevent WHERE pkSessionId = ?";
    return _query;
  }
}
