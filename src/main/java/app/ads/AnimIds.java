package app.ads;

/**
 * Animations the code reads by these names; each is the R id it names.
 */
public final class AnimIds {
    public static final int shake = R.anim.shake;

    private AnimIds() {
    }
}
