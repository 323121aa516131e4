package resources;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableIds {
    public static final int crown = R.drawable.crown;

    private DrawableIds() {
    }
}
