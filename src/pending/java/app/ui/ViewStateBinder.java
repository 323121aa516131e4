package app.ui;

import f1.m_2;
import vp.p_2;

public abstract class ViewStateBinder {
    /**
     * Calls s(start) before b(width, callback), both on the same state object, always in that
     * order.
     */
    public static void bindSection(int start, m_2 state, int width, p_2 callback) {
        state.s(start);
        state.b(width, callback);
    }
}
