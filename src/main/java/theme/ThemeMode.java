/*
 * Two theme modes, LIGHT and DARK, in that declaration order.
 */
package theme;

public enum ThemeMode {
    LIGHT, DARK;

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
