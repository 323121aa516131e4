package te;

import app.R;

/**
 * Dimensions the code reads by these names; each is the R id it names.
 */
public final class Sizes {
    public static final int cta = R.dimen.cta;

    private Sizes() {
    }
}
