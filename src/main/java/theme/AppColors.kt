package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The ThemeColors that Theme provides, under the name the player controls read them by. */
object AppColors {
    fun localAppColors(): ProvidableCompositionLocal<ThemeColors> = LocalThemeColors
}
