package app.resources.ids;

/**
 * Compile-time constants: other classes inline these values, so a change needs them recompiled.
 */
public final class ColorIds {
  public static final int colorPrimary = 2131099707;

  public static final int colorSecondary = 2131099708;

  public static final int colorSurface = 2131100365;
}
