package app.ads;

/**
 * Theme attributes the code reads by these names; each is the R id it names.
 */
public final class AttrRes {
    public static final int selectedBackground = R.attr.selectedBackground;
    public static final int unselectedBackground = R.attr.unselectedBackground;
    public static final int unselectedText = R.attr.unselectedText;

    private AttrRes() {
    }
}
