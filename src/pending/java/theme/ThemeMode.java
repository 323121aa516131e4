package theme;

public enum ThemeMode {
    LIGHT, DARK;

    /**
     * Receives values() in declaration order; reordering LIGHT and DARK changes that array.
     */
    private static final op.a_2 lookup = op.b_2.a(values());
}
