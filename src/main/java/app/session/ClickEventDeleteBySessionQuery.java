/*
 * Supplies the reusable DELETE that removes every geclickevent row for one pkSessionId.
 * ClickEventDaoImpl acquires it, binds index 1 and then releases it.
 */
package app.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClickEventDeleteBySessionQuery extends SharedSQLiteStatement {
    public ClickEventDeleteBySessionQuery(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM geclickevent WHERE pkSessionId = ?";
    }
}
