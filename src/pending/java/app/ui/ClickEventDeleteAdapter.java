package app.ui;

import androidx.room.p1_2;
import androidx.room.u_2;

public final class ClickEventDeleteAdapter extends u_2 {
    public ClickEventDeleteAdapter(p1_2 database) {
        super(database);
    }

    @Override
    public void i(d9.m_2 statement, Object o) {
        statement.r0(1, ((ContestDetails) o).contestId);
    }

    @Override
    public String e() {
        return "DELETE FROM `ClickEvent` WHERE `id` = ?";
    }
}
