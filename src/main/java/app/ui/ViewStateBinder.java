package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class ViewStateBinder {
    /**
     * Calls updateRememberedValue(start) before apply(width, callback), both on the same state
     * object, always in that order.
     */
    public static void bindSection(int start, Composer state, int width, Function2 callback) {
        state.updateRememberedValue(start);
        state.apply(width, callback);
    }
}
