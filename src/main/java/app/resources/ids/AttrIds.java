/*
 * Fixed integer resource identifiers for three theme attributes, kept as compile-time constants.
 */
package app.resources.ids;

public final class AttrIds {
  public static final int themeAttrPrimary = 2130968628;

  public static final int themeAttrSecondary = 2130969194;

  public static final int themeAttrAccent = 2130969432;
}
