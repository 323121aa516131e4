package app.session;

import androidx.room.p1_2;
import androidx.room.y1_2;

/**
 * Deletes every row for one pkSessionId. The caller binds the session at index 1.
 */
public final class ClickEventDeleteBySessionQuery extends y1_2 {
    public ClickEventDeleteBySessionQuery(final p1_2 database) {
        super(database);
    }
    
    @Override
    public final String e() {
        return "DELETE FROM geclickevent WHERE pkSessionId = ?";
    }
}
