package app.resources;

import app.R;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class ScreenIcons {
    public static final int ENTER_FULLSCREEN = R.drawable.enter_fullscreen;
    public static final int EXIT_FULLSCREEN = R.drawable.exit_fullscreen;

    private ScreenIcons() {
    }
}
