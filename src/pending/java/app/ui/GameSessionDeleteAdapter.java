package app.ui;

import androidx.room.p1_2;
import androidx.room.u_2;

public final class GameSessionDeleteAdapter extends u_2 {
    public GameSessionDeleteAdapter(p1_2 database) {
        super(database);
    }

    @Override
    public void i(d9.m_2 statement, Object o) {
        statement.r0(1, ((PlayerProfile) o).userId);
    }

    @Override
    public String e() {
        return "DELETE FROM `GameSession` WHERE `id` = ?";
    }
}
