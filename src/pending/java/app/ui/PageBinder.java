package app.ui;

import f1.m_2;
import f1.w2_2;
import vp.q_2;

public abstract class PageBinder {
    /**
     * Runs content.n with state first, then A(width) on that same state.
     */
    public static void bindPage(int start, q_2 content, w2_2 reference, m_2 state, int width) {
        content.n(reference, state, start);
        state.A(width);
    }
}
