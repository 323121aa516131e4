package app.ads;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableRes {
    public static final int backArrow = R.drawable.back_arrow;
    public static final int featureIcon = R.drawable.feature_icon;
    public static final int I = R.drawable.i;
    public static final int ic_cloud_game = R.drawable.ic_cloud_game;
    public static final int ic_instant_game = R.drawable.ic_instant_game;
    public static final int icPause = R.drawable.ic_pause;
    public static final int icPlay = R.drawable.ic_play;
    public static final int icVolumeOff = R.drawable.ic_volume_off;
    public static final int icVolumeOn = R.drawable.ic_volume_on;
    public static final int y = R.drawable.y;

    private DrawableRes() {
    }
}
