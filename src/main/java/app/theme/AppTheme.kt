package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.font.FontFamily
import theme.ThemeColors

/** The streaming SDK's theme colours and font (package theme), under the names the showcase screens import. */
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = theme.LocalThemeColors
val AppFontFamily: FontFamily get() = theme.AppFontFamily
@get:JvmName("appFontFamilyLowercase")
val appFontFamily: FontFamily get() = theme.AppFontFamily
