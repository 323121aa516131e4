package app.res;

import app.R;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableIds {
    public static final int placeholder = R.drawable.placeholder;

    private DrawableIds() {
    }
}
