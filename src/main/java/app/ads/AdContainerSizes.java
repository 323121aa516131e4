package app.ads;

/**
 * Custom interstitial containers that JioAdManager hands the ad view, landscape and portrait for each of its three keys.
 */
public final class AdContainerSizes {
    public static final int D = R.layout.jio_native_interstitial_landscape;
    public static final int E = R.layout.jio_native_interstitial_landscape;
    public static final int F = R.layout.jio_native_interstitial;
    public static final int G = R.layout.jio_native_interstitial_landscape;
    public static final int H = R.layout.jio_native_interstitial;
    public static final int I = R.layout.jio_native_interstitial;

    private AdContainerSizes() {
    }
}
