package ads;

import app.R;

/**
 * Drawables the UGT details screen reads by these names; each is the R id it names.
 */
public final class AppDrawables {
    /** The action button's background while a join is sent, the join button's own background. */
    public static final int actionBackground = R.drawable.bg_join;

    private AppDrawables() {
    }
}
