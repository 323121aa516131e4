/*
 * Alias for the main layout's resource identifier from the R class.
 */
package app.resources.ids;

import app.R;

public final class LayoutIds {
  public static final int layoutMain = R.layout.layout_main;
}
