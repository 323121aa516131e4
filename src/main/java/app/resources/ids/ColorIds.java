/*
 * Aliases for three color resource identifiers taken from the app's generated R class.
 */
package app.resources.ids;

import app.R;

public final class ColorIds {
  public static final int colorPrimary = R.color.colorPrimary;

  public static final int colorSecondary = R.color.colorSecondary;

  public static final int colorSurface = R.color.colorSurface;
}
