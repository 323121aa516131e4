package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The colours the streaming SDK's comment screens read: the current theme's own. */
val LocalMediaFlowColors: ProvidableCompositionLocal<ThemeColors> get() = LocalThemeColors

/** Subtitle text under a title, in the theme's secondary text colour. */
val ThemeColors.subTitle: Color get() = secondaryText

/** The streaming SDK's font family, the one its typography uses. */
fun createMediaFlowFont(): FontFamily = AppTypography.fontFamily
