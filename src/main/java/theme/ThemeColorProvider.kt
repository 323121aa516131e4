package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The ThemeColors that Theme provides to its content. Read outside a Theme it fails. */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> =
    staticCompositionLocalOf { error("No ThemeColors provided: wrap the content in Theme") }

/** The same colours under the names other screens use. */
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = LocalThemeColors
val LocalCustomColors: ProvidableCompositionLocal<ThemeColors> get() = LocalThemeColors
val localThemeColorProvider: ProvidableCompositionLocal<ThemeColors> get() = LocalThemeColors

/** Access to the current ThemeColors from composables. */
object ThemeColorProvider {
    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColors.current

    fun getColors(): ProvidableCompositionLocal<ThemeColors> = LocalThemeColors

    fun getColor(): ProvidableCompositionLocal<ThemeColors> = LocalThemeColors

    fun localColors(): ProvidableCompositionLocal<ThemeColors> = LocalThemeColors
}

/** The streaming SDK's screens in the SDK theme (light or dark). */
@Composable
fun JioStreamMiniSDKTheme(themeMode: ThemeMode, content: @Composable () -> Unit) {
    Theme(sdkTheme = themeMode, content = content)
}

/** The app's fonts (res/font). */
val AppFontFamily: FontFamily = FontFamily(Font(R.font.app_font))
@get:JvmName("appFontFamilyLowercase")
val appFontFamily: FontFamily get() = AppFontFamily
val DosisFontFamily: FontFamily = FontFamily(Font(R.font.secondary_font))
val interBold: FontFamily = FontFamily(Font(R.font.app_bold, FontWeight.Bold))

fun primaryFontFamily(): FontFamily = FontFamily(Font(R.font.primary_font))

/** Text colours of the economy cards: titles, and the secondary lines under them. */
val primaryContentColor: Color = Color(0xFF141414)
val secondaryContentColor: Color = Color(0xFF595959)

/** Text on the accent-coloured buttons. */
val ButtonTextColor: Color = Color(0xFFFFFFFF)
