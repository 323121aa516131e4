package app.ui;

import f1.m_2;

public abstract class ValueReader {
    /**
     * Calls S, then A with i, then returns the result of B, always in this order.
     */
    public static Object readValueAt(m_2 valueCursor, int i) {
        valueCursor.S();
        valueCursor.A(i);
        return valueCursor.B();
    }
}
