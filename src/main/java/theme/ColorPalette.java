/*
 * Holds a fixed table of Compose colors as packed long values and hands each one out through its
 * own static getter. Each field is computed once, when the class is initialized, by passing a
 * 0xAARRGGBB literal to ColorKt.Color, and it never changes afterwards. The getters only return
 * the stored value, so the first call to any of them initializes all the fields together. No state
 * is shared with other code and no call order is needed; many fields hold the same color, yet each
 * is a separate constant.
 */
package theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The class is final and declares no constructor, so Java supplies a default one. All data is
 * static, so an instance would carry nothing, and callers use the static getters directly.
 */
public final class ColorPalette {
    /**
     * ColorKt.Color(long) reads the low 32 bits of its argument as alpha, red, green and blue, one
     * byte each, and returns Compose's packed sRGB color, which Java sees as a plain long. For
     * 0xFFD0BCFF the stored value is the literal moved into the upper 32 bits, 0xFFD0BCFF00000000,
     * with the lower bits zero for the sRGB color space. Because the initializer is a method call
     * and not a constant expression, javac does not copy these values into calling classes, so
     * editing a literal needs only this class rebuilt.
     */
    private static final long paletteColor1 = ColorKt.Color(0xFFD0BCFFL);
    private static final long paletteColor2 = ColorKt.Color(0xFFCCC2DCL);
    private static final long paletteColor3 = ColorKt.Color(0xFFEFB8C8L);
    private static final long paletteColor4 = ColorKt.Color(0xFF6650A4L);
    private static final long paletteColor5 = ColorKt.Color(0xFF625B71L);
    private static final long paletteColor6 = ColorKt.Color(0xFF7D5260L);
    /**
     * Like paletteColor7 and paletteColor10, this holds opaque white, 0xFFFFFFFF. White repeats
     * across many fields, but each is its own constant, so changing this literal affects only
     * getPaletteColor13 and leaves every other white entry as it is.
     */
    private static final long paletteColor7 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor8 = ColorKt.Color(0xFF000000L);
    private static final long paletteColor9 = ColorKt.Color(0xFFF7F7F7L);
    private static final long paletteColor10 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor11 = ColorKt.Color(0xFF1D1D1DL);
    private static final long paletteColor12 = ColorKt.Color(0xFFF7F7F7L);
    private static final long paletteColor13 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * paletteColor14, paletteColor16 and paletteColor22 are close light greys that differ only in
     * their channel bytes, for example 0xE6 against 0xD8 against 0xE2. They are separate values,
     * not aliases of one another.
     */
    private static final long paletteColor14 = ColorKt.Color(0xFFE6E6E6L);
    private static final long paletteColor15 = ColorKt.Color(0xFF222222L);
    private static final long paletteColor16 = ColorKt.Color(0xFFD8D8D8L);
    private static final long paletteColor17 = ColorKt.Color(0xFF1D1A1DL);
    private static final long paletteColor18 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor19 = ColorKt.Color(0xFF141414L);
    private static final long paletteColor20 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * 0xFF1CA959 appears in twelve fields: paletteColor21, 36, 42, 46, 53, 95, 110, 116, 120, 128,
     * 154 and 161. paletteColor72 and paletteColor147 hold 0xFF1CA4A9, a different color that
     * differs only in the green and blue bytes, so check each literal before assuming two entries
     * match.
     */
    private static final long paletteColor21 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor22 = ColorKt.Color(0xFFE2E2E2L);
    private static final long paletteColor23 = ColorKt.Color(0xFFEBEBEBL);
    private static final long paletteColor24 = ColorKt.Color(0xFF575757L);
    private static final long paletteColor25 = ColorKt.Color(0xFF808080L);
    private static final long paletteColor26 = ColorKt.Color(0xFF000000L);
    private static final long paletteColor27 = ColorKt.Color(0xFFB3B3B3L);
    private static final long paletteColor28 = ColorKt.Color(0xFF595959L);
    private static final long paletteColor29 = ColorKt.Color(0xFF222222L);
    /**
     * This value, 0xFFFF1600, is repeated in paletteColor104. The two are independent fields, so
     * keeping them equal means editing both.
     */
    private static final long paletteColor30 = ColorKt.Color(0xFFFF1600L);
    private static final long paletteColor31 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * One of only two entries whose alpha byte is below 0xFF; paletteColor106 holds the same
     * value. An alpha byte of 0x9A is 154 out of 255, about 0.60, so the color is black drawn at
     * roughly 60 percent opacity. The packed result keeps that alpha, giving 0x9A00000000000000.
     */
    private static final long paletteColor32 = ColorKt.Color(0x9A000000L);
    private static final long paletteColor33 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor34 = ColorKt.Color(0xFF454545L);
    private static final long paletteColor35 = ColorKt.Color(0xFF454545L);
    private static final long paletteColor36 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor37 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor38 = ColorKt.Color(0xFFE3E3E3L);
    private static final long paletteColor39 = ColorKt.Color(0xFF454545L);
    private static final long paletteColor40 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor41 = ColorKt.Color(0xFF595959L);
    private static final long paletteColor42 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor43 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor44 = ColorKt.Color(0xFF595959L);
    private static final long paletteColor45 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor46 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor47 = ColorKt.Color(0xFFE0E0E0L);
    private static final long paletteColor48 = ColorKt.Color(0xFFE3E3E3L);
    /**
     * paletteColor49 (0xFFFF0000) and paletteColor50 (0xFF22AB1F) have equal counterparts in
     * paletteColor123 and paletteColor124. Each pair must be edited together to stay in step.
     */
    private static final long paletteColor49 = ColorKt.Color(0xFFFF0000L);
    private static final long paletteColor50 = ColorKt.Color(0xFF22AB1FL);
    private static final long paletteColor51 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor52 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor53 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor54 = ColorKt.Color(0xFF454545L);
    /**
     * 0xFFDF493B also appears in paletteColor130, as an independent field.
     */
    private static final long paletteColor55 = ColorKt.Color(0xFFDF493BL);
    private static final long paletteColor56 = ColorKt.Color(0xFF000000L);
    private static final long paletteColor57 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor58 = ColorKt.Color(0xFFE0E0E0L);
    private static final long paletteColor59 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor60 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor61 = ColorKt.Color(0xFFE0E0E0L);
    private static final long paletteColor62 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor63 = ColorKt.Color(0xFFB2B2B2L);
    private static final long paletteColor64 = ColorKt.Color(0xFF595959L);
    private static final long paletteColor65 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor66 = ColorKt.Color(0xFF231F20L);
    /**
     * The seven fields paletteColor67 through paletteColor73 hold, in order, the same literals as
     * paletteColor142 through paletteColor148. The two runs are not linked: a change to one entry
     * here leaves its counterpart unchanged.
     */
    private static final long paletteColor67 = ColorKt.Color(0xFFFF0033L);
    private static final long paletteColor68 = ColorKt.Color(0xFFFFA500L);
    private static final long paletteColor69 = ColorKt.Color(0xFF1D8056L);
    private static final long paletteColor70 = ColorKt.Color(0xFF009298L);
    private static final long paletteColor71 = ColorKt.Color(0xFF0E57B1L);
    private static final long paletteColor72 = ColorKt.Color(0xFF1CA4A9L);
    private static final long paletteColor73 = ColorKt.Color(0xFF3621ACL);
    private static final long paletteColor74 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor75 = ColorKt.Color(0xFFB5B5B5L);
    /**
     * 0xFFFEF7E8 is repeated in paletteColor151, and paletteColor75's 0xFFB5B5B5 in
     * paletteColor150. These are two more pairs of equal but independent fields.
     */
    private static final long paletteColor76 = ColorKt.Color(0xFFFEF7E8L);
    private static final long paletteColor77 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor78 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor79 = ColorKt.Color(0xFFE2E2E2L);
    private static final long paletteColor80 = ColorKt.Color(0xFF454545L);
    private static final long paletteColor81 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor82 = ColorKt.Color(0xFFF5F5F5L);
    private static final long paletteColor83 = ColorKt.Color(0xFF1F1F1FL);
    private static final long paletteColor84 = ColorKt.Color(0xFF2B2B2BL);
    private static final long paletteColor85 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor86 = ColorKt.Color(0xFF1F1F1FL);
    private static final long paletteColor87 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor88 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor89 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor90 = ColorKt.Color(0xFF808080L);
    private static final long paletteColor91 = ColorKt.Color(0xFFE4DDDFL);
    private static final long paletteColor92 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor93 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor94 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor95 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor96 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor97 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor98 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor99 = ColorKt.Color(0xFF808080L);
    private static final long paletteColor100 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor101 = ColorKt.Color(0xFFC3C3C3L);
    private static final long paletteColor102 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor103 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor104 = ColorKt.Color(0xFFFF1600L);
    private static final long paletteColor105 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Same translucent black as paletteColor32, with alpha 0x9A (about 60 percent). Every other
     * field in the class uses alpha 0xFF, so callers that compare colors to spot the translucent
     * ones will find only these two.
     */
    private static final long paletteColor106 = ColorKt.Color(0x9A000000L);
    private static final long paletteColor107 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor108 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor109 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor110 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor111 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor112 = ColorKt.Color(0xFFE3E3E3L);
    private static final long paletteColor113 = ColorKt.Color(0xFF454545L);
    private static final long paletteColor114 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor115 = ColorKt.Color(0xFFC3C3C3L);
    private static final long paletteColor116 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor117 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor118 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor119 = ColorKt.Color(0xFF231F20L);
    private static final long paletteColor120 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor121 = ColorKt.Color(0xFF696969L);
    private static final long paletteColor122 = ColorKt.Color(0xFFE3E3E3L);
    private static final long paletteColor123 = ColorKt.Color(0xFFFF0000L);
    private static final long paletteColor124 = ColorKt.Color(0xFF22AB1FL);
    private static final long paletteColor125 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor126 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor127 = ColorKt.Color(0xFF1F1F1FL);
    private static final long paletteColor128 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor129 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor130 = ColorKt.Color(0xFFDF493BL);
    private static final long paletteColor131 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor132 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor133 = ColorKt.Color(0xFF606060L);
    private static final long paletteColor134 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor135 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor136 = ColorKt.Color(0xFF707070L);
    private static final long paletteColor137 = ColorKt.Color(0xFF1F1F1FL);
    private static final long paletteColor138 = ColorKt.Color(0xFFB2B2B2L);
    private static final long paletteColor139 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor140 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor141 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Last field of the run paletteColor142 to paletteColor148 that repeats paletteColor67 to
     * paletteColor73 value by value.
     */
    private static final long paletteColor142 = ColorKt.Color(0xFFFF0033L);
    private static final long paletteColor143 = ColorKt.Color(0xFFFFA500L);
    private static final long paletteColor144 = ColorKt.Color(0xFF1D8056L);
    private static final long paletteColor145 = ColorKt.Color(0xFF009298L);
    private static final long paletteColor146 = ColorKt.Color(0xFF0E57B1L);
    private static final long paletteColor147 = ColorKt.Color(0xFF1CA4A9L);
    private static final long paletteColor148 = ColorKt.Color(0xFF3621ACL);
    private static final long paletteColor149 = ColorKt.Color(0xFFF7F7F7L);
    private static final long paletteColor150 = ColorKt.Color(0xFFB5B5B5L);
    private static final long paletteColor151 = ColorKt.Color(0xFFFEF7E8L);
    /**
     * 0xFFFDEBC8 appears only in this field, unlike the neighbouring 0xFFFEF7E8 of
     * paletteColor151, which has a twin.
     */
    private static final long paletteColor152 = ColorKt.Color(0xFFFDEBC8L);
    private static final long paletteColor153 = ColorKt.Color(0xFF3C3C3CL);
    private static final long paletteColor154 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor155 = ColorKt.Color(0xFFFFFFFFL);
    private static final long paletteColor156 = ColorKt.Color(0xFFB2B2B2L);
    private static final long paletteColor157 = ColorKt.Color(0xFFB2B2B2L);
    private static final long paletteColor158 = ColorKt.Color(0xFF1F1F1FL);
    private static final long paletteColor159 = ColorKt.Color(0xFFF5F5F5L);
    private static final long paletteColor160 = ColorKt.Color(0xFF707070L);
    private static final long paletteColor161 = ColorKt.Color(0xFF1CA959L);
    private static final long paletteColor162 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Last field of the table. Fields run from paletteColor1 to paletteColor163 in numeric order,
     * while the getters below are not sorted, so find a getter by its name and not by its
     * position.
     */
    private static final long paletteColor163 = ColorKt.Color(0xFF4B4B4BL);

    /**
     * Returns the packed Compose value, not the ARGB literal. For paletteColor16 the result is
     * 0xFFD8D8D800000000, so comparing it with 0xFFD8D8D8L or using it as an ARGB int gives the
     * wrong answer. Every getter in this class works the same way: it reads one field set at class
     * initialization, allocates nothing and cannot fail after the class has loaded.
     */
    public static long getPaletteColor16() { return paletteColor16; }

    public static long getPaletteColor70() { return paletteColor70; }

    public static long getPaletteColor23() { return paletteColor23; }

    public static long getPaletteColor87() { return paletteColor87; }

    public static long getPaletteColor146() { return paletteColor146; }

    public static long getPaletteColor98() { return paletteColor98; }

    public static long getPaletteColor13() { return paletteColor13; }

    public static long getPaletteColor71() { return paletteColor71; }

    public static long getPaletteColor24() { return paletteColor24; }

    public static long getPaletteColor88() { return paletteColor88; }

    public static long getPaletteColor147() { return paletteColor147; }

    public static long getPaletteColor141() { return paletteColor141; }

    public static long getPaletteColor14() { return paletteColor14; }

    public static long getPaletteColor72() { return paletteColor72; }

    public static long getPaletteColor66() { return paletteColor66; }

    public static long getPaletteColor124() { return paletteColor124; }

    public static long getPaletteColor148() { return paletteColor148; }

    public static long getPaletteColor101() { return paletteColor101; }

    public static long getPaletteColor50() { return paletteColor50; }

    public static long getPaletteColor73() { return paletteColor73; }

    public static long getPaletteColor27() { return paletteColor27; }

    public static long getPaletteColor125() { return paletteColor125; }

    public static long getPaletteColor104() { return paletteColor104; }

    public static long getPaletteColor102() { return paletteColor102; }

    public static long getPaletteColor51() { return paletteColor51; }

    public static long getPaletteColor30() { return paletteColor30; }

    public static long getPaletteColor28() { return paletteColor28; }

    public static long getPaletteColor126() { return paletteColor126; }

    public static long getPaletteColor105() { return paletteColor105; }

    public static long getPaletteColor100() { return paletteColor100; }

    public static long getPaletteColor52() { return paletteColor52; }

    public static long getPaletteColor31() { return paletteColor31; }

    public static long getPaletteColor26() { return paletteColor26; }

    public static long getPaletteColor121() { return paletteColor121; }

    public static long getPaletteColor131() { return paletteColor131; }

    public static long getPaletteColor139() { return paletteColor139; }

    public static long getPaletteColor47() { return paletteColor47; }

    public static long getPaletteColor56() { return paletteColor56; }

    public static long getPaletteColor64() { return paletteColor64; }

    /**
     * Returns the translucent black of paletteColor106, whose packed value is 0x9A00000000000000.
     * Its alpha is below full opacity, unlike most getters here.
     */
    public static long getPaletteColor106() { return paletteColor106; }

    public static long getPaletteColor108() { return paletteColor108; }

    public static long getPaletteColor91() { return paletteColor91; }

    /**
     * Returns paletteColor32, equal to getPaletteColor106; the two can diverge if only one literal
     * is edited.
     */
    public static long getPaletteColor32() { return paletteColor32; }

    public static long getPaletteColor34() { return paletteColor34; }

    public static long getPaletteColor17() { return paletteColor17; }

    public static long getPaletteColor107() { return paletteColor107; }

    public static long getPaletteColor150() { return paletteColor150; }

    public static long getPaletteColor153() { return paletteColor153; }

    public static long getPaletteColor33() { return paletteColor33; }

    public static long getPaletteColor75() { return paletteColor75; }

    public static long getPaletteColor77() { return paletteColor77; }

    public static long getPaletteColor94() { return paletteColor94; }

    public static long getPaletteColor149() { return paletteColor149; }

    public static long getPaletteColor119() { return paletteColor119; }

    public static long getPaletteColor20() { return paletteColor20; }

    public static long getPaletteColor74() { return paletteColor74; }

    public static long getPaletteColor45() { return paletteColor45; }

    public static long getPaletteColor96() { return paletteColor96; }

    public static long getPaletteColor151() { return paletteColor151; }

    public static long getPaletteColor140() { return paletteColor140; }

    public static long getPaletteColor22() { return paletteColor22; }

    public static long getPaletteColor76() { return paletteColor76; }

    public static long getPaletteColor65() { return paletteColor65; }

    public static long getPaletteColor92() { return paletteColor92; }

    public static long getPaletteColor152() { return paletteColor152; }

    public static long getPaletteColor115() { return paletteColor115; }

    public static long getPaletteColor18() { return paletteColor18; }

    public static long getPaletteColor6() { return paletteColor6; }

    public static long getPaletteColor41() { return paletteColor41; }

    public static long getPaletteColor19() { return paletteColor19; }

    public static long getPaletteColor3() { return paletteColor3; }

    public static long getPaletteColor114() { return paletteColor114; }

    public static long getPaletteColor93() { return paletteColor93; }

    public static long getPaletteColor137() { return paletteColor137; }

    public static long getPaletteColor40() { return paletteColor40; }

    /**
     * Returns 0xFF1CA959 in packed form, as the getters for paletteColor21, 36, 42, 46, 53, 110,
     * 116, 120, 128, 154 and 161 do.
     */
    public static long getPaletteColor95() { return paletteColor95; }

    public static long getPaletteColor62() { return paletteColor62; }

    public static long getPaletteColor103() { return paletteColor103; }

    public static long getPaletteColor154() { return paletteColor154; }

    public static long getPaletteColor21() { return paletteColor21; }

    public static long getPaletteColor136() { return paletteColor136; }

    public static long getPaletteColor29() { return paletteColor29; }

    public static long getPaletteColor155() { return paletteColor155; }

    public static long getPaletteColor110() { return paletteColor110; }

    public static long getPaletteColor61() { return paletteColor61; }

    public static long getPaletteColor7() { return paletteColor7; }

    public static long getPaletteColor78() { return paletteColor78; }

    public static long getPaletteColor36() { return paletteColor36; }

    public static long getPaletteColor135() { return paletteColor135; }

    public static long getPaletteColor132() { return paletteColor132; }

    public static long getPaletteColor156() { return paletteColor156; }

    public static long getPaletteColor116() { return paletteColor116; }

    public static long getPaletteColor60() { return paletteColor60; }

    public static long getPaletteColor57() { return paletteColor57; }

    public static long getPaletteColor157() { return paletteColor157; }

    public static long getPaletteColor42() { return paletteColor42; }

    public static long getPaletteColor134() { return paletteColor134; }

    public static long getPaletteColor133() { return paletteColor133; }

    public static long getPaletteColor83() { return paletteColor83; }

    public static long getPaletteColor111() { return paletteColor111; }

    public static long getPaletteColor59() { return paletteColor59; }

    public static long getPaletteColor58() { return paletteColor58; }

    public static long getPaletteColor9() { return paletteColor9; }

    public static long getPaletteColor37() { return paletteColor37; }

    public static long getPaletteColor4() { return paletteColor4; }

    public static long getPaletteColor128() { return paletteColor128; }

    public static long getPaletteColor112() { return paletteColor112; }

    /**
     * Returns paletteColor1, packed as 0xFFD0BCFF00000000, the worked example traced above.
     */
    public static long getPaletteColor1() { return paletteColor1; }

    public static long getPaletteColor53() { return paletteColor53; }

    public static long getPaletteColor38() { return paletteColor38; }

    public static long getPaletteColor5() { return paletteColor5; }

    public static long getPaletteColor109() { return paletteColor109; }

    public static long getPaletteColor122() { return paletteColor122; }

    public static long getPaletteColor2() { return paletteColor2; }

    public static long getPaletteColor35() { return paletteColor35; }

    public static long getPaletteColor48() { return paletteColor48; }

    public static long getPaletteColor161() { return paletteColor161; }

    public static long getPaletteColor118() { return paletteColor118; }

    public static long getPaletteColor113() { return paletteColor113; }

    public static long getPaletteColor162() { return paletteColor162; }

    public static long getPaletteColor44() { return paletteColor44; }

    public static long getPaletteColor39() { return paletteColor39; }

    public static long getPaletteColor80() { return paletteColor80; }

    public static long getPaletteColor99() { return paletteColor99; }

    public static long getPaletteColor86() { return paletteColor86; }

    /**
     * Returns paletteColor123, whose value matches getPaletteColor49's only because both literals
     * are written the same.
     */
    public static long getPaletteColor123() { return paletteColor123; }

    public static long getPaletteColor25() { return paletteColor25; }

    public static long getPaletteColor12() { return paletteColor12; }

    public static long getPaletteColor49() { return paletteColor49; }

    public static long getPaletteColor117() { return paletteColor117; }

    public static long getPaletteColor84() { return paletteColor84; }

    public static long getPaletteColor130() { return paletteColor130; }

    public static long getPaletteColor43() { return paletteColor43; }

    public static long getPaletteColor10() { return paletteColor10; }

    public static long getPaletteColor55() { return paletteColor55; }

    public static long getPaletteColor158() { return paletteColor158; }

    public static long getPaletteColor85() { return paletteColor85; }

    public static long getPaletteColor127() { return paletteColor127; }

    public static long getPaletteColor159() { return paletteColor159; }

    public static long getPaletteColor11() { return paletteColor11; }

    public static long getPaletteColor81() { return paletteColor81; }

    public static long getPaletteColor160() { return paletteColor160; }

    /**
     * Returns paletteColor142, the first entry of the run matching paletteColor67 onward;
     * getPaletteColor67 currently returns the same packed value.
     */
    public static long getPaletteColor142() { return paletteColor142; }

    public static long getPaletteColor129() { return paletteColor129; }

    public static long getPaletteColor79() { return paletteColor79; }

    public static long getPaletteColor67() { return paletteColor67; }

    public static long getPaletteColor54() { return paletteColor54; }

    public static long getPaletteColor138() { return paletteColor138; }

    public static long getPaletteColor143() { return paletteColor143; }

    public static long getPaletteColor120() { return paletteColor120; }

    public static long getPaletteColor63() { return paletteColor63; }

    public static long getPaletteColor68() { return paletteColor68; }

    public static long getPaletteColor46() { return paletteColor46; }

    public static long getPaletteColor89() { return paletteColor89; }

    public static long getPaletteColor144() { return paletteColor144; }

    /**
     * Returns paletteColor163, 0xFF4B4B4B, a grey that no other field in the table holds.
     */
    public static long getPaletteColor163() { return paletteColor163; }

    public static long getPaletteColor15() { return paletteColor15; }

    public static long getPaletteColor69() { return paletteColor69; }

    public static long getPaletteColor82() { return paletteColor82; }

    public static long getPaletteColor90() { return paletteColor90; }

    public static long getPaletteColor145() { return paletteColor145; }

    /**
     * Returns paletteColor97, 0xFF3C3C3C, a value shared with several other fields, among them
     * paletteColor87, 88, 94 and 96.
     */
    public static long getPaletteColor97() { return paletteColor97; }
}
