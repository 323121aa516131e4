package app.economy.ui

import androidx.compose.ui.graphics.Color

/**
 * The economy dialogs' colours by role, read from the theme functions in ThemeColors.kt: the dialog
 * surface, text on it, the app variant's accent and the secondary (link) text. Each follows
 * AppUtils.enabled and the app variant at the time it is read. The wallet card (WalletCashContent)
 * reads its title and amount as text on the surface and its link as the dialogs' links.
 */
object AppColors {
    val surface: Color
        get() = backgroundColor()
    val onSurface: Color
        get() = primaryTextColor()
    val accent: Color
        get() = accentColor()
    val secondary: Color
        get() = secondaryTextColor()
    val titleText: Color
        get() = onSurface
    val amountText: Color
        get() = onSurface
    val linkText: Color
        get() = secondary
}
