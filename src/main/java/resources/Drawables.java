package resources;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class Drawables {
    public static final int backArrow = R.drawable.back_arrow;

    private Drawables() {
    }
}
