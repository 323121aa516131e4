package resources;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class FontIds {
    public static final int primary = R.font.primary;

    private FontIds() {
    }
}
