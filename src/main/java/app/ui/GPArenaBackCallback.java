/*
 * Back-press handler, enabled from construction, that sets the arena's exitConfirmed to true and
 * then asks the arena to show its exit dialog.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galsavik.jiogamessdk.activity.arena.GPArena;

public final class GPArenaBackCallback extends OnBackPressedCallback {
    public final GPArena arena;

    public GPArenaBackCallback(GPArena arena) {
        super(true);
        this.arena = arena;
    }

    @Override
    public final void handleOnBackPressed() {
        GPArena arena = this.arena;
        arena.exitConfirmed = true;
        arena.showExitDialog();
    }
}
