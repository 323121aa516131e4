/*
 * Fixed integer identifiers for three raw resources, held as literal constants.
 */
package app.resources.ids;

public final class RawIds {
  public static final int rawConfig = 2131558730;

  public static final int rawSound = 2131558731;

  public static final int rawFallback = 2131558738;
}
