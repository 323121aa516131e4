package app.session;

import androidx.room.p1_2;

import d9.m_2;

/**
 * Deletes the one GeClickEvent row whose id equals ClickEvent.id, bound to the only ?.
 */
public final class ClickEventDeleteAdapter extends androidx.room.u_2 {
    @Override
    public final void i(final m_2 statement, final Object o) {
        statement.r0(1, ((ClickEvent)o).id);
    }
    
    public ClickEventDeleteAdapter(final p1_2 database) {
        super(database);
    }
    
    @Override
    public final String e() {
        return "DELETE FROM `GeClickEvent` WHERE `id` = ?";
    }
}
