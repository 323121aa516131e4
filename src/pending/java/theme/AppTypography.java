package theme;

import androidx.compose.material3.n2_2;

import e3.y_2;

import s2.h0_2;

import x2.c0_2;
import x2.l_2;
import x2.n_2;
import x2.r_2;
import x2.x_2;

public final class AppTypography {
    private static final l_2 fontFamily;

    private static final n2_2 defaultTextStyle;

    static {
        // There are six entries. The fourth and sixth supply a third argument, so their trailing
        // number is 8 where the others use 12, matching the bitmask convention noted below.
        fontFamily = n_2.a(
                r_2.b(te.c_2.a, c0_2.b.d(), 0, 0, 12, null),
                r_2.b(te.c_2.b, c0_2.b.a(), 0, 0, 12, null),
                r_2.b(te.c_2.c, c0_2.b.b(), 0, 0, 12, null),
                r_2.b(te.c_2.d, c0_2.b.b(), x_2.b.a(), 0, 8, null),
                r_2.b(te.c_2.e, c0_2.b.c(), 0, 0, 12, null),
                r_2.b(te.c_2.f, c0_2.b.c(), x_2.b.a(), 0, 8, null));
        c0_2.a_2 weights = c0_2.b;

        // Only the tenth style is given; the bitmask leaves the others at their defaults.
        defaultTextStyle = new n2_2(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new h0_2(
                        0L,
                        y_2.f(16),
                        weights.d(),
                        null,
                        null,
                        l_2.b.a(),
                        null,
                        y_2.d(0.5),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        y_2.f(24),
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        16645977,
                        null),
                null,
                null,
                null,
                null,
                null,
                32255,
                null);
    }

    /**
     * Shared by all callers; it is created once when the class loads.
     */
    public static l_2 getFontFamily() {
        return fontFamily;
    }

    /**
     * Built once in the static block; every caller receives this same instance.
     */
    public static n2_2 getDefaultTextStyle() {
        return defaultTextStyle;
    }
}
