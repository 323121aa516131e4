package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.jvm.functions.Function3;

public abstract class PageBinder {
    /**
     * Runs content.invoke with state first, then startReplaceableGroup(width) on that same state.
     */
    public static void bindPage(int start, Function3 content, SkippableUpdater reference, Composer state, int width) {
        content.invoke(reference, state, start);
        state.startReplaceableGroup(width);
    }
}
