package app.ads;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class FontRes {
    public static final int font = R.font.font;
    public static final int labelFont = R.font.label_font;
    public static final int primary = R.font.primary;
    public static final int regular = R.font.regular;
    public static final int secondary = R.font.secondary;
    public static final int valueFont = R.font.value_font;

    private FontRes() {
    }
}
