package common;

import app.R;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class Drawables {
    public static final int back = R.drawable.back;
    public static final int forward10 = R.drawable.forward10;
    public static final int replay10 = R.drawable.replay10;
    public static final int setting = R.drawable.setting;

    private Drawables() {
    }
}
