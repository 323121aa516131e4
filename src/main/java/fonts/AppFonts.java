package fonts;

import app.R;

/**
 * Fonts the code reads by these names; each is the R id it names.
 */
public final class AppFonts {
    public static final int fontResId = R.font.font_res_id;

    private AppFonts() {
    }
}
