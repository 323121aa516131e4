package common;

import app.R;

/**
 * Strings of the comments' sort menu, by the names the code reads them; each is the R id it names.
 */
public final class MoreOptionsAction {
    public static final int sortLabel = R.string.sort_by;
    public static final int sortOptionLabel = R.string.newest_first;

    private MoreOptionsAction() {
    }
}
