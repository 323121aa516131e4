/*
 * Handles the back press by finishing the arena activity in place of the default back behavior.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galsavik.jiogamessdk.activity.arena.HomeArena;

public final class ArenaBackCallback extends OnBackPressedCallback {
    public final HomeArena arena;

    public ArenaBackCallback(HomeArena arena) {
        // true registers the callback as enabled, so it intercepts back from the start.
        super(true);
        this.arena = arena;
    }

    @Override
    public void handleOnBackPressed() {
        arena.finish();
    }
}
