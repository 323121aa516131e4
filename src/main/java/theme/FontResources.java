package theme;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class FontResources {
    public static final int textFont = R.font.text_font;

    private FontResources() {
    }
}
