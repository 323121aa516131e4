/*
 * Wraps composable content in a Material 3 theme whose colours are picked by the ThemeMode passed
 * in, not by the system setting. Two choices are made side by side. The first is a Material
 * ColorScheme, taken from the device on Android 12 and later when dynamicColor is set, and
 * otherwise from a small fixed scheme built on PaletteColors. The second is a ThemeColors set,
 * which is always the fixed light or dark set held in top-level values. The ThemeColors set
 * reaches descendants through LocalThemeColors, while the ColorScheme and typography go through
 * MaterialTheme, so content reads each from its own place.
 */
package theme

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import theme.PaletteColors as ColorPalette

// Define a dark colour scheme
private val darkColorScheme: ColorScheme = darkColorScheme(
    primary = ColorPalette.paletteColorh1, // Your dark primary color
    secondary = ColorPalette.paletteColorj1, // Your dark secondary color
    tertiary = ColorPalette.paletteColor3 // Your dark tertiary color
)

/**
 * Fixed light Material scheme, used only when dynamic colour is off or the device runs below
 * Android 12. Only primary, secondary and tertiary are taken from PaletteColors; every other role,
 * such as background, surface and error, keeps the default that lightColorScheme supplies, so
 * those roles do not follow the palette.
 */
private val lightColorScheme: ColorScheme = lightColorScheme(
    primary = ColorPalette.paletteColorg1, // Your primary color
    secondary = ColorPalette.paletteColori1, // Your secondary color
    tertiary = ColorPalette.paletteColor6 // Your tertiary color
)

/**
 * [ThemeColors] used for the light theme.
 */
private val lightColors = ThemeColors(
    paletteColorb2 = ColorPalette.paletteColorb2,
    paletteColorg = ColorPalette.paletteColorg,
    paletteColorq0 = ColorPalette.paletteColorq0,
    paletteColors0 = ColorPalette.paletteColors0,
    paletteColoro0 = ColorPalette.paletteColoro0,
    paletteColor13 = ColorPalette.paletteColor13,
    paletteColor14 = ColorPalette.paletteColor14,
    paletteColory = ColorPalette.paletteColory,
    paletteColor27 = ColorPalette.paletteColor27,
    paletteColor18 = ColorPalette.paletteColor18,
    paletteColor19 = ColorPalette.paletteColor19,
    paletteColor20 = ColorPalette.paletteColor20,
    paletteColora0 = ColorPalette.paletteColora0,
    paletteColor22 = ColorPalette.paletteColor22,
    paletteColor23 = ColorPalette.paletteColor23,
    paletteColor24 = ColorPalette.paletteColor24,
    paletteColoro = ColorPalette.paletteColoro,
    paletteColor26 = ColorPalette.paletteColor26,
    paletteColor272 = ColorPalette.paletteColor272,
    paletteColor28 = ColorPalette.paletteColor28,
    paletteColora2 = ColorPalette.paletteColora2,
    paletteColor30 = ColorPalette.paletteColor30,
    paletteColor31 = ColorPalette.paletteColor31,
    paletteColor32 = ColorPalette.paletteColor32,
    paletteColor33 = ColorPalette.paletteColor33,
    paletteColor34 = ColorPalette.paletteColor34,
    paletteColork = ColorPalette.paletteColork,
    paletteColorc0 = ColorPalette.paletteColorc0,
    paletteColorg0 = ColorPalette.paletteColorg0,
    paletteColori0 = ColorPalette.paletteColori0,
    paletteColorm0 = ColorPalette.paletteColorm0,
    paletteColor40 = ColorPalette.paletteColor40,
    paletteColor41 = ColorPalette.paletteColor41,
    paletteColore0 = ColorPalette.paletteColore0,
    paletteColorq = ColorPalette.paletteColorq,
    paletteColorm = ColorPalette.paletteColorm,
    paletteColor45 = ColorPalette.paletteColor45,
    paletteColorw1 = ColorPalette.paletteColorw1,
    paletteColor47 = ColorPalette.paletteColor47,
    paletteColork0 = ColorPalette.paletteColork0,
    paletteColoro1 = ColorPalette.paletteColoro1,
    paletteColor50 = ColorPalette.paletteColor50,
    paletteColor51 = ColorPalette.paletteColor51,
    paletteColor52 = ColorPalette.paletteColor52,
    paletteColori = ColorPalette.paletteColori,
    paletteColoru1 = ColorPalette.paletteColoru1,
    paletteColorq1 = ColorPalette.paletteColorq1,
    paletteColor15 = ColorPalette.paletteColor15,
    paletteColor56 = ColorPalette.paletteColor56,
    paletteColord2 = ColorPalette.paletteColord2,
    paletteColorf2 = ColorPalette.paletteColorf2,
    paletteColorf1 = ColorPalette.paletteColorf1,
    paletteColord1 = ColorPalette.paletteColord1,
    paletteColorb1 = ColorPalette.paletteColorb1,
    paletteColor62 = ColorPalette.paletteColor62,
    paletteColorw = ColorPalette.paletteColorw,
    paletteColor64 = ColorPalette.paletteColor64,
    paletteColor65 = ColorPalette.paletteColor65,
    paletteColor66 = ColorPalette.paletteColor66,
    paletteColoru0 = ColorPalette.paletteColoru0,
    paletteColorw0 = ColorPalette.paletteColorw0,
    paletteColory0 = ColorPalette.paletteColory0,
    paletteColor70 = ColorPalette.paletteColor70,
    paletteColor71 = ColorPalette.paletteColor71,
    paletteColor72 = ColorPalette.paletteColor72,
    paletteColor73 = ColorPalette.paletteColor73,
    paletteColor74 = ColorPalette.paletteColor74,
    paletteColor75 = ColorPalette.paletteColor75,
    paletteColor76 = ColorPalette.paletteColor76,
    paletteColor761 = ColorPalette.paletteColor76,
    paletteColor77 = ColorPalette.paletteColor77,
    paletteColorc = ColorPalette.paletteColorc,
    paletteColore = ColorPalette.paletteColore,
    paletteColors = ColorPalette.paletteColors,
    paletteColoru = ColorPalette.paletteColoru,
    paletteColorm1 = ColorPalette.paletteColorm1,
    paletteColors1 = ColorPalette.paletteColors1,
    paletteColory1 = ColorPalette.paletteColory1,
)

// [ThemeColors] used for the dark theme
private val darkColors = ThemeColors(
    paletteColorb2 = ColorPalette.paletteColorb2,
    paletteColorg = ColorPalette.paletteColorf,
    paletteColorq0 = ColorPalette.paletteColorp0,
    paletteColors0 = ColorPalette.paletteColorr0,
    paletteColoro0 = ColorPalette.paletteColorn0,
    paletteColor13 = ColorPalette.paletteColor87,
    paletteColor14 = ColorPalette.paletteColor88,
    paletteColory = ColorPalette.paletteColorx,
    paletteColor27 = ColorPalette.paletteColorz,
    paletteColor18 = ColorPalette.paletteColor91,
    paletteColor19 = ColorPalette.paletteColor92,
    paletteColor20 = ColorPalette.paletteColor93,
    paletteColora0 = ColorPalette.paletteColorZ,
    paletteColor22 = ColorPalette.paletteColor96,
    paletteColor23 = ColorPalette.paletteColorz1,
    paletteColor24 = ColorPalette.paletteColor98,
    paletteColoro = ColorPalette.paletteColorn,
    paletteColor26 = ColorPalette.paletteColor100,
    paletteColor272 = ColorPalette.paletteColor101,
    paletteColor28 = ColorPalette.paletteColor102,
    paletteColora2 = ColorPalette.paletteColor103,
    paletteColor30 = ColorPalette.paletteColor104,
    paletteColor31 = ColorPalette.paletteColor105,
    paletteColor32 = ColorPalette.paletteColor106,
    paletteColor33 = ColorPalette.paletteColor107,
    paletteColor34 = ColorPalette.paletteColor108,
    paletteColork = ColorPalette.paletteColorj,
    paletteColorc0 = ColorPalette.paletteColorb0,
    paletteColorg0 = ColorPalette.paletteColorf0,
    paletteColori0 = ColorPalette.paletteColorh0,
    paletteColorm0 = ColorPalette.paletteColorl0,
    paletteColor40 = ColorPalette.paletteColor114,
    paletteColor41 = ColorPalette.paletteColor115,
    paletteColore0 = ColorPalette.paletteColord0,
    paletteColorq = ColorPalette.paletteColorp,
    paletteColorm = ColorPalette.paletteColorl,
    paletteColor45 = ColorPalette.paletteColor119,
    paletteColorw1 = ColorPalette.paletteColorv1,
    paletteColor47 = ColorPalette.paletteColor121,
    paletteColork0 = ColorPalette.paletteColorj0,
    paletteColoro1 = ColorPalette.paletteColorn1,
    paletteColor50 = ColorPalette.paletteColor124,
    paletteColor51 = ColorPalette.paletteColor125,
    paletteColor52 = ColorPalette.paletteColor126,
    paletteColori = ColorPalette.paletteColorh,
    paletteColoru1 = ColorPalette.paletteColort1,
    paletteColorq1 = ColorPalette.paletteColorp1,
    paletteColor15 = ColorPalette.paletteColor131,
    paletteColor56 = ColorPalette.paletteColorN1,
    paletteColord2 = ColorPalette.paletteColorc2,
    paletteColorf2 = ColorPalette.paletteColore2,
    paletteColorf1 = ColorPalette.paletteColore1,
    paletteColord1 = ColorPalette.paletteColorc1,
    paletteColorb1 = ColorPalette.paletteColora1,
    paletteColor62 = ColorPalette.paletteColor137,
    paletteColorw = ColorPalette.paletteColorv,
    paletteColor64 = ColorPalette.paletteColor139,
    paletteColor65 = ColorPalette.paletteColor140,
    paletteColor66 = ColorPalette.paletteColor141,
    paletteColoru0 = ColorPalette.paletteColort0,
    paletteColorw0 = ColorPalette.paletteColorv0,
    paletteColory0 = ColorPalette.paletteColorx0,
    paletteColor70 = ColorPalette.paletteColorz0,
    paletteColor71 = ColorPalette.paletteColor146,
    paletteColor72 = ColorPalette.paletteColor147,
    paletteColor73 = ColorPalette.paletteColor148,
    paletteColor74 = ColorPalette.paletteColor149,
    paletteColor75 = ColorPalette.paletteColor150,
    paletteColor76 = ColorPalette.paletteColor95,
    paletteColor761 = ColorPalette.paletteColor151,
    paletteColor77 = ColorPalette.paletteColor152,
    paletteColorc = ColorPalette.paletteColorb,
    paletteColore = ColorPalette.paletteColord,
    paletteColors = ColorPalette.paletteColorr,
    paletteColoru = ColorPalette.paletteColort,
    paletteColorm1 = ColorPalette.paletteColorl1,
    paletteColors1 = ColorPalette.paletteColorr1,
    paletteColory1 = ColorPalette.paletteColorx1,
)


/**
 * Chooses colours from sdkTheme alone, so light or dark is the caller's decision. dynamicColor
 * defaults to true, so on Android 12 and later the Material roles follow the device's dynamic
 * palette unless false is passed; it has no effect on the ThemeColors set. content is composed
 * inside both the CompositionLocalProvider and MaterialTheme, so it can read both colour sources.
 */
@Composable
fun Theme(
    sdkTheme: ThemeMode,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // This when is an expression with no else branch, so it must cover every ThemeMode value;
    // adding a ThemeMode entry stops this file compiling until a branch is added here and in the
    // themeColors choice below.
    val colorScheme = when(sdkTheme) {
        ThemeMode.LIGHT -> {

            // Dynamic color is available on Android 12+
            when {
                // Build.VERSION_CODES.S is API 31, the level dynamicLightColorScheme requires, so
                // the version check must stay in this condition to keep older devices from calling
                // it. Traced: dynamicColor true on API 30 gives lightColorScheme, true on API 33
                // gives the dynamic scheme, and false on API 33 also gives lightColorScheme.
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    // LocalContext.current is a composition local read, allowed here because Theme
                    // is composable; the dynamic scheme needs the context to reach the system's
                    // generated colours. It is read only inside this branch.
                    val context = LocalContext.current
                    dynamicLightColorScheme(context)
                }
                else -> lightColorScheme
            }
        }

        // Mirrors the LIGHT branch with the dark variants, so any change to the dynamic-colour
        // condition has to be made in both branches.
        ThemeMode.DARK -> {

            // Dynamic color is available on Android 12+
            when {
                // The same API 31 check guards dynamicDarkColorScheme; below it, or with
                // dynamicColor false, the fixed darkColorScheme is used, in which only primary,
                // secondary and tertiary come from the palette and the other roles keep the
                // library's dark defaults.
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    val context = LocalContext.current
                    dynamicDarkColorScheme(context)
                }
                else -> darkColorScheme
            }
        }
    }

    // This choice ignores dynamicColor and the SDK level. With dynamic colour on an Android 12
    // device, MaterialTheme.colorScheme follows the device, while LocalThemeColors still returns
    // the fixed lightColors or darkColors, so custom-coloured parts and Material components can
    // differ in hue. Both sets are top-level values built once, so each switch of mode hands back
    // the same instance.
    val themeColors = when(sdkTheme) {
        ThemeMode.LIGHT -> {
            lightColors
        }
        ThemeMode.DARK -> {
            darkColors
        }
    }

    // Providing LocalThemeColors around MaterialTheme makes the custom set readable anywhere
    // inside content. Because the value is one of two fixed instances, a change of sdkTheme
    // replaces the whole set at once rather than single colours.
    CompositionLocalProvider(
        LocalThemeColors provides themeColors,
    ) {
        // Typography comes from the same AppTypography.provideTypography() call in both modes, so
        // only colours depend on sdkTheme; shapes are not passed and keep MaterialTheme's
        // defaults.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography.provideTypography(),
            content = content
        )
    }
}
