package app.ads;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class AdResources {
    public static final int clipboardShareButtonBg = R.drawable.clipboard_share_button_bg;

    private AdResources() {
    }
}
