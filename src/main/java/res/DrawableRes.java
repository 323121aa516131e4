package res;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableRes {
    public static final int close = R.drawable.close;
    public static final int pause = R.drawable.pause;
    public static final int play = R.drawable.play;
    public static final int volumeOff = R.drawable.volume_off;
    public static final int volumeOn = R.drawable.volume_on;

    private DrawableRes() {
    }
}
