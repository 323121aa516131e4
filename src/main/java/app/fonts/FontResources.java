package app.fonts;

import app.R;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class FontResources {
    public static final int regular = R.font.regular;

    private FontResources() {
    }
}
