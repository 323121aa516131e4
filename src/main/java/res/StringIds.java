package res;

/**
 * Strings the code reads by these names; each is the R id it names.
 */
public final class StringIds {
    public static final int ctaLabel = R.string.ctaLabel;

    private StringIds() {
    }
}
