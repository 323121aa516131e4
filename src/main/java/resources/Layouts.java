package resources;

/**
 * Layouts the code reads by these names; each is the R id it names.
 */
public final class Layouts {
    public static final int nativeInfeed = R.layout.native_infeed;
    public static final int nativeInfeedLarge = R.layout.native_infeed_large;
    public static final int nativeVideo = R.layout.jio_native_video;
    public static final int vastDynamicDisplay = R.layout.jio_vast_dynamic_display;

    private Layouts() {
    }
}
