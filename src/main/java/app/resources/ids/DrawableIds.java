/*
 * Aliases for four drawable icon resource identifiers taken from the generated R class, for use
 * elsewhere.
 */
package app.resources.ids;

import app.R;

public final class DrawableIds {
  public static final int iconHome = R.drawable.icon_home;

  public static final int iconSettings = R.drawable.icon_settings;

  public static final int iconHistory = R.drawable.icon_history;

  public static final int iconShare = R.drawable.icon_share;
}
