package app.ui;

import androidx.compose.runtime.Composer;

public abstract class ValueReader {
    /**
     * Calls endReplaceableGroup, then startReplaceableGroup with i, then returns the result of
     * rememberedValue, always in this order.
     */
    public static Object readValueAt(Composer valueCursor, int i) {
        valueCursor.endReplaceableGroup();
        valueCursor.startReplaceableGroup(i);
        return valueCursor.rememberedValue();
    }
}
