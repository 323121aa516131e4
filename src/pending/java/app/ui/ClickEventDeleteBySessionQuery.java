package app.ui;

import androidx.room.p1_2;
import androidx.room.y1_2;

public final class ClickEventDeleteBySessionQuery extends y1_2 {
    public ClickEventDeleteBySessionQuery(p1_2 database) {
        super(database);
    }

    @Override
    public String e() {
        // Removes every clickevent row whose pkSessionId equals the bound value, possibly many.
        return "DELETE FROM clickevent WHERE pkSessionId = ?";
    }
}
