package common;

import app.R;

/**
 * Strings the code reads by these names; each is the R id it names.
 */
public final class Strings {
    public static final int liveVideoEndedMessage = R.string.liveVideoEndedMessage;
    public static final int liveVideoEndedTitle = R.string.liveVideoEndedTitle;

    private Strings() {
    }
}
