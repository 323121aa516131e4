package te;

import app.R;

/**
 * Strings the code reads by these names; each is the R id it names.
 */
public final class Strings {
    public static final int headerSubtitle = R.string.headerSubtitle;
    public static final int headerTitle = R.string.headerTitle;

    private Strings() {
    }
}
