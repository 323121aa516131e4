package ads;

/**
 * Theme attributes the code reads by these names; each is the R attr it names.
 */
public final class AppAttrs {
    public static final int surfaceColor = com.google.android.material.R.attr.colorSurface;
}
