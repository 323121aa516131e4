package res;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class Drawables {
    public static final int arrow = R.drawable.arrow;
    public static final int backArrow = R.drawable.back_arrow;
    public static final int infoIcon = R.drawable.info_icon;
    public static final int spinStroke = R.drawable.spin_stroke;

    private Drawables() {
    }
}
