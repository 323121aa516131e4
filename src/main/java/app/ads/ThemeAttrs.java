package app.ads;

/**
 * Theme attributes the code reads by these names; each is the R id it names.
 */
public final class ThemeAttrs {
    public static final int backgroundColor = R.attr.backgroundColor;
    public static final int chipSelectedBg = R.attr.chipSelectedBg;
    public static final int chipUnselectedBg = R.attr.chipUnselectedBg;
    public static final int chipUnselectedText = R.attr.chipUnselectedText;

    private ThemeAttrs() {
    }
}
