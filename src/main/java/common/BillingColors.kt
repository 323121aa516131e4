package common

import androidx.compose.ui.graphics.Color
import app.ui.ThemeColors

// The billing screen's colours, read from the games theme on every use so a theme switch shows.

/** The mini app's theme colour. */
val accentColor: Color get() = Color(ThemeColors.getMiniappThemeColor().toULong())

val errorColor: Color get() = Color.Red

/** The card colour of the theme, behind the state menu. */
val menuBackgroundColor: Color get() = Color(ThemeColors.getIconColor().toULong())

val textPrimaryColor: Color get() = Color(ThemeColors.getPrimaryTextColor().toULong())

val textSecondaryColor: Color get() = Color(ThemeColors.getSubtitleColor().toULong())
