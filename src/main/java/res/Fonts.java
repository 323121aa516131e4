package res;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class Fonts {
    public static final int headerFont = R.font.header_font;
    public static final int subtitleFont = R.font.subtitle_font;

    private Fonts() {
    }
}
