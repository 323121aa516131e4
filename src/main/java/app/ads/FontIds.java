package app.ads;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class FontIds {
    public static final int button_font = R.font.button_font;

    private FontIds() {
    }
}
