package app.economy.ui

import androidx.compose.ui.graphics.Color
import app.economy.R
import app.utils.AppUtils

/**
 * Accent color of the current app variant.
 */
fun accentColor(): Color {
    // This uses the same variant mapping as BackArrowTintLambda. Unknown variants get the
    // "JIOGAMES" value.
    return Color(
        when (AppUtils.appVariant) {
            "JIOGAMES" -> 4278235737
            "JIOFIT" -> 4294217534
            else -> 4278235737
        }
    )
}

/**
 * Light shade of the given theme id.
 */
fun themeLightColor(theme: String): Color {
    // The theme flag is read but not used here
    AppUtils.enabled
    // Theme ids match exactly and are case-sensitive; unknown ids fall back to the green shade.
    return when (theme) {
        "THEME_ID_RED" -> Color(4294501604)
        "THEME_ID_YELLOW" -> Color(4294963139)
        "THEME_ID_GREEN" -> Color(4293325271)
        "THEME_ID_BROWN" -> Color(4293978331)
        "THEME_ID_PURPLE" -> Color(4293978362)
        else -> Color(4293325271)
    }
}

/**
 * Color resource of the current app variant.
 */
fun accentColorRes(): Int {
    // This is the resource counterpart of accentColor(). Keep both variant mappings in step.
    return when (AppUtils.appVariant) {
        "JIOGAMES" -> R.color.accent_default
        "JIOFIT" -> R.color.accent_alternate
        else -> R.color.accent_default
    }
}

/**
 * Dark shade of the given theme id.
 */
fun themeDarkColor(theme: String): Color {
    // The theme flag is read but not used here
    AppUtils.enabled
    // Unknown theme ids fall back to the green dark shade.
    return when (theme) {
        "THEME_ID_RED" -> Color(4290450966)
        "THEME_ID_YELLOW" -> Color(4294620160)
        "THEME_ID_GREEN" -> Color(4282544930)
        "THEME_ID_BROWN" -> Color(4288896819)
        "THEME_ID_PURPLE" -> Color(4285339598)
        else -> Color(4282544930)
    }
}

fun backgroundColor(): Color {
    // AppUtils.enabled is read on every call, so a flag change shows on the caller's next call.
    return Color(if (AppUtils.enabled) 4279111182 else 4294506744)
}

/**
 * Medium shade of the given theme id.
 */
fun themeAccentColor(theme: String): Color {
    // The theme flag is read but not used here
    AppUtils.enabled
    // Purple's medium shade equals its dark shade. The fallback equals green's dark shade, not
    // green's medium one.
    return Color(
        when (theme) {
            "THEME_ID_RED" -> 4293680991
            "THEME_ID_YELLOW" -> 4294037366
            "THEME_ID_GREEN" -> 4287220829
            "THEME_ID_BROWN" -> 4292513115
            "THEME_ID_PURPLE" -> 4285339598
            else -> 4282544930
        }
    )
}

fun primaryTextColor(): Color {
    return Color(if (!AppUtils.enabled) 4281019179 else 4294177779)
}

/**
 * This uses the same two values as primaryTextColor() with the condition inverted.
 */
fun inverseTextColor(): Color {
    return Color(if (AppUtils.enabled) 4281019179 else 4294177779)
}

/**
 * When AppUtils.enabled is false this shares primaryTextColor()'s value; only the enabled case
 * differs.
 */
fun secondaryTextColor(): Color {
    return Color(if (!AppUtils.enabled) 4281019179 else 4289703855)
}

/**
 * Translucent accent color of the current app variant.
 */
fun accentColorTranslucent(): Color {
    // The translucent counterpart of accentColor(), with the same variant mapping and "JIOGAMES"
    // fallback.
    return Color(
        when (AppUtils.appVariant) {
            "JIOGAMES" -> 1291891289
            "JIOFIT" -> 1727303486
            else -> 1291891289
        }
    )
}

/**
 * Accent surface color of the current app variant, by theme flag.
 */
fun accentSurfaceColor(): Color {
    // The flag selects between two variant tables; each falls back to its "JIOGAMES" entry.
    if (AppUtils.enabled) {
        return Color(
            when (AppUtils.appVariant) {
                "JIOGAMES" -> 4278473258
                "JIOFIT" -> 4286467849
                else -> 4278473258
            }
        )
    }
    return Color(
        when (AppUtils.appVariant) {
            "JIOGAMES" -> 4293261294
            "JIOFIT" -> 4294438373
            else -> 4293261294
        }
    )
}
