package app.resources.ids;

/**
 * Compile-time constant: other classes inline this value, so a change needs them recompiled.
 */
public final class LayoutIds {
  public static final int layoutMain = 2131427389;
}
