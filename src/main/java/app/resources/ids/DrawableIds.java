package app.resources.ids;

/**
 * Compile-time constants: other classes inline these values, so a change needs them recompiled.
 */
public final class DrawableIds {
  public static final int iconHome = 2131231318;

  public static final int iconSettings = 2131231320;

  public static final int iconHistory = 2131231322;

  public static final int iconShare = 2131231930;
}
