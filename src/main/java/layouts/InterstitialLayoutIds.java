package layouts;

import app.R;

/**
 * Layouts the code reads by these names; each is the R id it names.
 */
public final class InterstitialLayoutIds {
    public static final int landscape = R.layout.jio_native_interstitial_landscape;
    public static final int landscapeStb = R.layout.jio_native_interstitial_landscape_stb;
    public static final int portrait = R.layout.jio_native_interstitial;
    public static final int tablet = R.layout.jio_native_interstitial_tablet;

    private InterstitialLayoutIds() {
    }
}
